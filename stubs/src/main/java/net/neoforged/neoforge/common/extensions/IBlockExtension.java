// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface IBlockExtension {
    /**
     * Always 0 here; NeoForge returns the fire block's burn odds.
     */
    default int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return 0; }

    default int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return 0; }

    default boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return getFlammability(state, level, pos, face) > 0; }
}
