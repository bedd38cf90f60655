// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final Vec3i size;
    private final List<StructureBlockInfo> blocks;

    public StructureTemplate(Vec3i size, List<StructureBlockInfo> blocks) {
        this.size = size;
        this.blocks = List.copyOf(blocks);
    }

    public Vec3i getSize(Rotation rotation) {
        return rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90
                ? new Vec3i(size.getZ(), size.getY(), size.getX()) : size;
    }

    /**
     * Rotates about the template origin and ignores LEFT_RIGHT mirrors; the game also flips z for
     * LEFT_RIGHT mirrors and turns about a pivot.
     */
    private static BlockPos transform(StructurePlaceSettings settings, BlockPos local) {
        int x = local.getX(), z = local.getZ();
        if (settings.getMirror() == Mirror.FRONT_BACK) x = -x;
        return switch (settings.getRotation()) {
            case CLOCKWISE_90 -> new BlockPos(-z, local.getY(), x);
            case CLOCKWISE_180 -> new BlockPos(-x, local.getY(), -z);
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, local.getY(), -x);
            default -> new BlockPos(x, local.getY(), z);
        };
    }

    public List<StructureBlockInfo> filterBlocks(BlockPos offset, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> out = new ArrayList<>();
        for (StructureBlockInfo info : blocks) {
            if (info.state().is(block)) out.add(new StructureBlockInfo(offset.offset(transform(settings, info.pos())), info.state()));
        }
        return out;
    }

    /**
     * Sets only blocks; the game also places block entities and entities, and updates neighbour
     * shapes.
     */
    public boolean placeInWorld(LevelAccessor level, BlockPos offset, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        for (StructureBlockInfo local : blocks) {
            StructureBlockInfo global = new StructureBlockInfo(offset.offset(transform(settings, local.pos())), local.state());
            for (StructureProcessor processor : settings.getProcessors()) {
                if (global == null) break;
                global = processor.process(level, offset, pivot, local, global, settings, this);
            }
            if (global != null) level.setBlock(global.pos(), global.state(), flags);
        }
        return !blocks.isEmpty();
    }

    public record StructureBlockInfo(BlockPos pos, BlockState state) {}
}
