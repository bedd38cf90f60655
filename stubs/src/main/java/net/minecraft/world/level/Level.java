// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import org.jspecify.annotations.Nullable;

public class Level implements LevelAccessor {
    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<ItemStack> droppedItems = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private int skyLight = 15;
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Object type, long due) {}

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public @Nullable MinecraftServer getServer() { return null; }

    /**
     * Sea level and build limits are fixed overworld values here; Minecraft takes them from the
     * dimension.
     */
    public int getSeaLevel() { return 63; }

    public int getMinY() { return -64; }

    public int getMaxY() { return 319; }

    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinY() || pos.getY() > getMaxY(); }

    /**
     * Only the build height is checked; Minecraft also needs the chunk to be loaded.
     */
    public boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }

    public void setSkyLight(int skyLight) { this.skyLight = skyLight; }

    public List<ItemStack> getDroppedItems() { return droppedItems; }

    public Map<BlockPos, BlockState> getBlocks() { return blocks; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos.immutable(), Blocks.AIR.defaultBlockState()); }

    @Override
    public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(getBlockState(pos)); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockPos at = pos.immutable();
        if (getBlockState(at) == state) return false;
        if (state.isAir()) blocks.remove(at);
        else blocks.put(at, state);
        for (Direction d : Direction.values()) {
            BlockPos n = at.relative(d);
            BlockState old = getBlockState(n);
            BlockState updated = old.updateShape(this, this, n, d.getOpposite(), at, state, random);
            if (updated != old) setBlock(n, updated, flags);
        }
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, (getFluidState(pos).is(Fluids.WATER) ? Blocks.WATER : Blocks.AIR).defaultBlockState(), 3);
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = getMinY();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() >= top && type.isOpaque().test(e.getValue())) top = p.getY() + 1;
        }
        return top;
    }

    @Override
    public int getMaxLocalRawBrightness(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY() && e.getValue().isSolidRender()) return 0;
        }
        return skyLight;
    }

    /**
     * Tests whole cells with blocksMotion, ignoring entities and exact collision shapes, unlike
     * Minecraft.
     */
    public boolean noBlockCollision(@Nullable Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) return false;
        return true;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) { schedule(pos, block, delay); }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { schedule(pos, fluid, delay); }

    private void schedule(BlockPos pos, Object type, int delay) {
        BlockPos at = pos.immutable();
        if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(at) && t.type() == type)) scheduledTicks.add(new ScheduledTick(at, type, gameTime + delay));
    }

    public void tickScheduled() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (this instanceof ServerLevel server && t.type() == state.getBlock()) state.tick(server, t.pos(), random);
        }
    }
}
