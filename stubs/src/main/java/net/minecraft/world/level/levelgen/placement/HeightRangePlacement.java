// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public record HeightRangePlacement(net.minecraft.world.level.levelgen.VerticalAnchor minInclusive, net.minecraft.world.level.levelgen.VerticalAnchor maxInclusive) implements PlacementModifier {
    public static HeightRangePlacement uniform(net.minecraft.world.level.levelgen.VerticalAnchor minInclusive, net.minecraft.world.level.levelgen.VerticalAnchor maxInclusive) { return new HeightRangePlacement(minInclusive, maxInclusive); }
}
