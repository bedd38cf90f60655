// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(boolean fromBottom, int value) {
    public static VerticalAnchor absolute(int y) { return new VerticalAnchor(false, y); }
    public static VerticalAnchor aboveBottom(int offset) { return new VerticalAnchor(true, offset); }
    public static VerticalAnchor bottom() { return aboveBottom(0); }
}
