/*
 * Leaf block whose DISTANCE property is recomputed from its surroundings, first from the six face
 * neighbours and then, if needed, from the whole 3x3x3 cube. Distances are worked in doubled units
 * and halved into the 1–7 property range. updateShape only schedules a tick when the stored value
 * may be stale, and that scheduled tick writes the recomputed state; placement computes the value
 * directly. On random ticks where the parent's decaying check is true, extraDrops first drops
 * resources, then the parent's handling runs.
 */
package belvemex.lostintime.server.block.obj.wood;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

import org.jspecify.annotations.NonNull;

public class LITLeavesBlock extends TintedParticleLeavesBlock implements LITFlammable {
    /**
     * Cap in doubled units: 14 halves to the property maximum of 7, and a neighbour that is
     * neither leaf nor tagged block counts as 14.
     */
    private static final int MAX_DISTANCE = 14;
    private final boolean extraDrops;

    public LITLeavesBlock(float leafParticleChance, boolean extraDrops, Properties properties) {
        super(leafParticleChance, properties);
        this.extraDrops = extraDrops;
    }

    @Override
    public int fireSpreadSpeed() {
        return 30;
    }

    @Override
    public int flammability() {
        return 60;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Leaves the parent does not report as decaying only refresh their distance; decaying ones
        // go to the parent's random tick.
        if (!this.decaying(state)) tick(state, level, pos, random);
        else {
            if (extraDrops) dropResources(state, level, pos);
            super.randomTick(state, level, pos, random);
        }
    }

    /**
     * Also runs as the block tick scheduled in updateShape; flag 3 notifies neighbours and sends
     * the change to clients.
     */
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.setBlock(pos, updateDistance(state, level, pos), 3);
    }

    @Override
    protected @NonNull BlockState updateShape(BlockState state, @NonNull LevelReader level, @NonNull ScheduledTickAccess ticks, @NonNull BlockPos pos, @NonNull Direction directionToNeighbour, @NonNull BlockPos neighbourPos, @NonNull BlockState neighbourState, @NonNull RandomSource random) {
        if (state.getValue(WATERLOGGED)) {
            ticks.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }

        // Reschedules unless both the fresh and the stored distance are 1, so anything farther out
        // is rechecked a tick later even when unchanged; the returned state is untouched and tick
        // applies the new value.
        int distance = distanceTo(level, pos);
        if (distance != 1 || state.getValue(DISTANCE) != distance) {
            ticks.scheduleTick(pos, this, 1);
        }

        return state;
    }

    @Override
    public @NonNull BlockState getStateForPlacement(@NonNull BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        return updateDistance(state, context.getLevel(), context.getClickedPos());
    }

    private static BlockState updateDistance(BlockState state, LevelReader level, BlockPos pos) {
        return state.setValue(DISTANCE, distanceTo(level, pos));
    }

    /**
     * Face neighbours are tried first, and the cube is searched only when they give 7 or more
     * doubled units. Example: a face leaf with DISTANCE 3 gives 3*2+1 = 7, the cube search runs,
     * and if nothing closer is found the result is ceil(7/2.0) = 4; a log touching only at a
     * corner gives 1, so ceil(1/2.0) = 1.
     */
    private static int distanceTo(LevelReader level, BlockPos pos) {
        int distance = adjacentDistance(level, pos);
        if (distance >= 7) distance = diagonalDistance(level, pos);
        return Math.min((int)Math.ceil(distance / 2.0), 7);
    }

    private static int adjacentDistance(LevelReader level, BlockPos pos) {
        int distance = MAX_DISTANCE;
        BlockPos.MutableBlockPos neighbourPos = new BlockPos.MutableBlockPos();

        for (Direction direction : Direction.values()) {
            neighbourPos.setWithOffset(pos, direction);
            distance = Math.min(distance, distanceAt(level.getBlockState(neighbourPos)) + 1);
            // 1 is the smallest possible value because distanceAt never returns below 0, so the
            // scan can stop early.
            if (distance == 1) break;
        }

        return distance;
    }

    private static int diagonalDistance(LevelReader level, BlockPos pos) {
        int distance = MAX_DISTANCE;

        // The cube also contains the six face neighbours, so this result is never larger than
        // adjacentDistance's.
        for (BlockPos neighbourPos : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) {
            if (neighbourPos.equals(pos)) continue;
            distance = Math.min(distance, distanceAt(level.getBlockState(neighbourPos)) + 1);
            if (distance == 1) break;
        }

        return distance;
    }

    private static int distanceAt(BlockState state) {
        // Tagged blocks such as logs count as 0, leaves as twice their DISTANCE, and anything else
        // as the 14 cap.
        if (state.is(BlockTags.PREVENTS_NEARBY_LEAF_DECAY)) return 0;
        else return state.hasProperty(DISTANCE) ? state.getValue(DISTANCE) * 2 : MAX_DISTANCE;
    }
}
