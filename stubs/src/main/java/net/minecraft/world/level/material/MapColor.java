// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.material;

/**
 * Bare constants without the game's color or id.
 */
public final class MapColor {
    public static final MapColor SAND = new MapColor();
    public static final MapColor WOOD = new MapColor();
    public static final MapColor PLANT = new MapColor();
    public static final MapColor PODZOL = new MapColor();
    public static final MapColor TERRACOTTA_WHITE = new MapColor();
    public static final MapColor TERRACOTTA_RED = new MapColor();

    private MapColor() {}
}
