// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public record SurfaceWaterDepthFilter(int maxWaterDepth) implements PlacementModifier {
    public static SurfaceWaterDepthFilter forMaxDepth(int maxWaterDepth) { return new SurfaceWaterDepthFilter(maxWaterDepth); }
}
