// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public record HeightmapPlacement(net.minecraft.world.level.levelgen.Heightmap.Types heightmap) implements PlacementModifier {
    public static HeightmapPlacement onHeightmap(net.minecraft.world.level.levelgen.Heightmap.Types heightmap) { return new HeightmapPlacement(heightmap); }
}
