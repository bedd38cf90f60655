// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor GRASS = new MapColor(1);
    public static final MapColor SAND = new MapColor(2);
    public static final MapColor WOOL = new MapColor(3);
    public static final MapColor WATER = new MapColor(12);
    public static final MapColor WOOD = new MapColor(13);
    public static final MapColor STONE = new MapColor(11);
    public static final MapColor DIRT = new MapColor(10);
    public static final MapColor PLANT = new MapColor(7);
    public static final MapColor PODZOL = new MapColor(34);
    public static final MapColor TERRACOTTA_WHITE = new MapColor(36);
    public static final MapColor TERRACOTTA_RED = new MapColor(50);
    public final int id;

    private MapColor(int id) { this.id = id; }
}
