/*
 * Sets up world generation on the mod event bus: features first, then structures, then trees.
 */
package belvemex.lostintime.server.world;

import net.neoforged.bus.api.IEventBus;

public class LITWorld {

    private LITWorld() {
    }

    public static void init(IEventBus modEventBus) {
        LITFeatures.init(modEventBus);
        LITStructures.init(modEventBus);
        LITTrees.init();
    }

}
