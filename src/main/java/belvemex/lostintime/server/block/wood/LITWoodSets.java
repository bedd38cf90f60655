/*
 * Declares the mod's three wood sets as constants; loading this class runs their constructors,
 * which register everything.
 */
package belvemex.lostintime.server.block.wood;

import net.minecraft.world.level.material.MapColor;

public class LITWoodSets {
    private LITWoodSets() {}

    public static final LITWoodSet ARAUCARIA = new LITWoodSet("araucaria", MapColor.WOOD, MapColor.PODZOL);
    public static final LITWoodSet GINKGO = new LITWoodSet("ginkgo", MapColor.TERRACOTTA_WHITE, MapColor.TERRACOTTA_WHITE, false, 0xFF42944C);
    public static final LITWoodSet SEQUOIA = new LITWoodSet("sequoia", MapColor.TERRACOTTA_RED, MapColor.TERRACOTTA_RED, false, 0xFF42944C);

    /**
     * Empty: calling it forces class loading, which creates and registers all three sets.
     */
    public static void init() {}
}
