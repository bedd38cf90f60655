// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Stores tint sources per block; registering a block again replaces its earlier list.
 */
public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class BlockTintSources extends RegisterColorHandlersEvent {
        private final Map<Block, List<BlockTintSource>> tintSources = new LinkedHashMap<>();

        public void register(List<BlockTintSource> sources, Block block) {
            tintSources.put(block, sources);
        }

        public Map<Block, List<BlockTintSource>> getTintSources() {
            return tintSources;
        }
    }
}
