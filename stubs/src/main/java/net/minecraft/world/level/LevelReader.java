// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int getHeight(Heightmap.Types type, int x, int z);

    int getSeaLevel();

    int getMinY();

    int getMaxY();

    int getMaxLocalRawBrightness(BlockPos pos);

    boolean isClientSide();

    /**
     * Always true here; Minecraft checks for colliding entities.
     */
    default boolean isUnobstructed(Entity entity) { return true; }
}
