// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

/**
 * An interface here, whereas Minecraft's StructureProcessor is an abstract class.
 */
public interface StructureProcessor {
    StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos offset, BlockPos pos, StructureTemplate.StructureBlockInfo blockInfoLocal,
                                                 StructureTemplate.StructureBlockInfo blockInfoGlobal, StructurePlaceSettings settings, StructureTemplate template);

    MapCodec<? extends StructureProcessor> codec();
}
