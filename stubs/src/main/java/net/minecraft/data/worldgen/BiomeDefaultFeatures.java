// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;

/**
 * Every method here leaves the builder unchanged, unlike Minecraft, whose methods add their placed
 * features or carvers to it.
 */
public final class BiomeDefaultFeatures {
    private BiomeDefaultFeatures() {}

    public static void addSavannaTrees(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultFlowers(BiomeGenerationSettings.Builder builder) {}
    public static void addFossilDecoration(BiomeGenerationSettings.Builder builder) {}
    public static void addDesertVegetation(BiomeGenerationSettings.Builder builder) {}
    public static void addFerns(BiomeGenerationSettings.Builder builder) {}
    public static void addBadlandGrass(BiomeGenerationSettings.Builder builder) {}
    public static void addDesertExtraDecoration(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultMushrooms(BiomeGenerationSettings.Builder builder) {}
    public static void addMossyStoneBlock(BiomeGenerationSettings.Builder builder) {}
    public static void addSparseJungleTrees(BiomeGenerationSettings.Builder builder) {}
    public static void addJungleVines(BiomeGenerationSettings.Builder builder) {}
    public static void addWarmFlowers(BiomeGenerationSettings.Builder builder) {}
    public static void addSwampVegetation(BiomeGenerationSettings.Builder builder) {}
    public static void addSwampExtraVegetation(BiomeGenerationSettings.Builder builder) {}
    public static void addWaterTrees(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultCarversAndLakes(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultCrystalFormations(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultMonsterRoom(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultUndergroundVariety(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultSprings(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultOres(BiomeGenerationSettings.Builder builder) {}
    public static void addDefaultSoftDisks(BiomeGenerationSettings.Builder builder) {}
}
