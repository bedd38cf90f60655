/*
 * Gives a block fixed fire behaviour: an implementor supplies fireSpreadSpeed and flammability,
 * and the two default overrides of NeoForge's per-position fire hooks return those numbers while
 * ignoring the state, level, position and face they receive.
 */
package belvemex.lostintime.server.block.obj.wood;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

public interface LITFlammable extends IBlockExtension {
    int fireSpreadSpeed();
    int flammability();

    default int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return this.fireSpreadSpeed();
    }

    default int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return this.flammability();
    }
}
