// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockIgnoreProcessor implements StructureProcessor {
    public static final BlockIgnoreProcessor STRUCTURE_AND_AIR = new BlockIgnoreProcessor(List.of(Blocks.STRUCTURE_BLOCK, Blocks.AIR));

    private final List<Block> toIgnore;

    public BlockIgnoreProcessor(List<Block> toIgnore) {
        this.toIgnore = toIgnore;
    }

    public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos offset, BlockPos pos, StructureTemplate.StructureBlockInfo blockInfoLocal,
                                                        StructureTemplate.StructureBlockInfo blockInfoGlobal, StructurePlaceSettings settings, StructureTemplate template) {
        return toIgnore.contains(blockInfoGlobal.state().getBlock()) ? null : blockInfoGlobal;
    }

    /**
     * Returns null here; the game returns the processor's codec.
     */
    public MapCodec<? extends StructureProcessor> codec() { return null; }
}
