package belvemex.lostintime.server.block.obj;

import belvemex.lostintime.server.block.LITBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Jurassic grass: it turns back into jurassic dirt when covered and spreads onto lit jurassic
 * dirt nearby, as grass does with dirt.
 */
public class JurassicGroundcoverBlock extends Block {

    public JurassicGroundcoverBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!hasRoomAbove(level, pos)) {
            level.setBlock(pos, LITBlocks.JURASSIC_DIRT.get().defaultBlockState(), 3);
            return;
        }
        // Needs light level 9 above it to spread. Each tick tries 4 spots from 1 above to 3 below,
        // within 1 block sideways.
        if (level.getMaxLocalRawBrightness(pos.above()) >= 9) {
            for (int i = 0; i < 4; i++) {
                BlockPos target = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                if (level.getBlockState(target).is(LITBlocks.JURASSIC_DIRT.get()) && hasRoomAbove(level, target)) {
                    level.setBlock(target, this.defaultBlockState(), 3);
                }
            }
        }
    }

    /**
     * A full block or any fluid above smothers it.
     */
    private static boolean hasRoomAbove(LevelReader level, BlockPos pos) {
        BlockState above = level.getBlockState(pos.above());
        return !above.isSolidRender() && above.getFluidState().isEmpty();
    }
}
