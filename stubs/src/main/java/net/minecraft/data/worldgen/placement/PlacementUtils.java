// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Keeps only the world-surface heightmap modifier.
 */
public final class PlacementUtils {
    public static final PlacementModifier HEIGHTMAP_WORLD_SURFACE = HeightmapPlacement.onHeightmap(Heightmap.Types.WORLD_SURFACE);

    private PlacementUtils() {}
}
