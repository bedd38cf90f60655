/*
 * Implements a plant built from vertically stacked segments of the same block, each carrying a TOP
 * flag that picks a narrow stem shape or a wider crown shape. placeAt writes a whole column in one
 * go and is bounded by the per-instance maxHeight. Player placement adds one segment at a time.
 * updateShape keeps TOP correct on every segment whenever a neighbour changes. Upper segments
 * survive only because the block below is the same plant, so breaking a lower segment makes those
 * above it fail canSurvive and break in turn.
 */
package belvemex.lostintime.server.block.obj.plant;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Multi-block tall plant (cycads, zamites, neocalamites) stacked up to a maximum number of segments.
 * The shape flips between a narrow, full-height stem (TOP=false below) and a wider, shorter crown
 * (TOP=true on the uppermost segment).
 */
public class LITStackedPlantBlock extends VegetationBlock {
    /**
     * Decoding accepts max_height only in 1 to 16; the constructor itself does not check the
     * range.
     */
    public static final MapCodec<LITStackedPlantBlock> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.intRange(1, 16).fieldOf("max_height").forGetter(LITStackedPlantBlock::maxHeight),
                    propertiesCodec()
            ).apply(instance, LITStackedPlantBlock::new)
    );

    public static final BooleanProperty TOP = BooleanProperty.create("top");

    /**
     * Block.column takes width, minY and maxY in sixteenths of a block: the stem is 8 wide and
     * full height, the crown is 14 wide and 14 tall.
     */
    private static final VoxelShape BASE_SHAPE = Block.column(8, 0, 16);
    private static final VoxelShape TOP_SHAPE = Block.column(14, 0, 14);

    private final int maxHeight;

    public LITStackedPlantBlock(int maxHeight, BlockBehaviour.Properties properties) {
        super(properties);
        this.maxHeight = maxHeight;
        // TOP defaults to true so a single placed segment starts as a crown.
        this.registerDefaultState(this.stateDefinition.any().setValue(TOP, true));
    }

    @Override
    public @NonNull MapCodec<? extends LITStackedPlantBlock> codec() {
        return CODEC;
    }

    public int maxHeight() {
        return this.maxHeight;
    }

    /** Places {@code height} segments starting at {@code base}, bounded by this plant's max height. */
    public boolean placeAt(LevelAccessor level, BlockPos base, int height, int flags) {
        // With a max height of 3, a request for 5 becomes 3 segments at base, base+1 and base+2. A
        // request of 0 or less returns false.
        int clamped = Math.min(height, this.maxHeight);
        if (clamped < 1) return false;
        // Refuses to start on top of an existing stack of this plant, so placeAt never extends
        // one.
        if (level.getBlockState(base.below()).is(this)) return false;
        // Checks soil (via mayPlaceOn) and the absence of fluid at the base only; higher segments
        // pass canSurvive because this plant sits below them.
        if (!this.defaultBlockState().canSurvive(level, base)) return false;

        // Every cell is checked before any block is written, so a blocked or flooded cell leaves
        // the world untouched rather than producing a partial column.
        for (int offset = 0; offset < clamped; offset++) {
            BlockPos segment = base.above(offset);
            if (!level.getBlockState(segment).canBeReplaced() || !level.getFluidState(segment).isEmpty()) {
                return false;
            }
        }
        for (int offset = 0; offset < clamped; offset++) {
            // Only the last offset (clamped - 1) gets TOP=true.
            level.setBlock(base.above(offset), this.segment(offset == clamped - 1), flags);
        }
        return true;
    }

    public BlockState segment(boolean top) {
        return this.defaultBlockState().setValue(TOP, top);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, @NonNull BlockGetter level, @NonNull BlockPos pos) {
        // Either tag is enough, so the plant grows on both ordinary and dry vegetation soil.
        return state.is(BlockTags.SUPPORTS_VEGETATION) || state.is(BlockTags.SUPPORTS_DRY_VEGETATION);
    }

    @Override
    protected boolean canSurvive(@NonNull BlockState state, LevelReader level, BlockPos pos) {
        // Any fluid in the cell fails survival, which rules out waterlogged segments.
        if (!level.getFluidState(pos).isEmpty()) return false;
        return level.getBlockState(pos.below()).is(this) || super.canSurvive(state, level, pos);
    }

    @Override
    protected @NonNull BlockState updateShape(
            BlockState state,
            @NonNull LevelReader level,
            @NonNull ScheduledTickAccess ticks,
            @NonNull BlockPos pos,
            @NonNull Direction directionToNeighbour,
            @NonNull BlockPos neighbourPos,
            @NonNull BlockState neighbourState,
            @NonNull RandomSource random
    ) {
        // VegetationBlock's updateShape turns the block to air when canSurvive fails, which is why
        // the result is checked before TOP is read.
        BlockState updated = super.updateShape(
                state, level, ticks, pos, directionToNeighbour, neighbourPos, neighbourState, random
        );
        if (!updated.is(this)) return updated;
        // A segment is the crown exactly when the block above is not this plant. Breaking the top
        // of a 3-high stack therefore turns the middle segment into the new crown.
        boolean top = !level.getBlockState(pos.above()).is(this);
        // The existing state is returned unchanged when TOP already matches.
        return updated.getValue(TOP) == top ? updated : updated.setValue(TOP, top);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(@NonNull BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // A freshly placed segment is always a crown. The segment beneath it loses TOP through its
        // own updateShape.
        return state == null ? null : state.setValue(TOP, true);
    }

    @Override
    protected @NonNull VoxelShape getShape(
            BlockState state,
            @NonNull BlockGetter level,
            @NonNull BlockPos pos,
            @NonNull CollisionContext context
    ) {
        return state.getValue(TOP) ? TOP_SHAPE : BASE_SHAPE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NonNull Builder<Block, BlockState> builder) {
        builder.add(TOP);
    }
}
