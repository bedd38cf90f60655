/*
 * Holds the lostintime deferred item register that the creative tabs list; init attaches it to the
 * mod bus.
 */
package belvemex.lostintime.server.item;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LITItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("lostintime");

    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
