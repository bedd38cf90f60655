// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos clickedPos;

    public BlockPlaceContext(Level level, BlockPos clickedPos) {
        this.level = level;
        this.clickedPos = clickedPos;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Gives back the position as passed, never the neighbour Minecraft may choose.
     */
    public BlockPos getClickedPos() {
        return clickedPos;
    }
}
