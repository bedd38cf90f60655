// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds six placed-feature keys in the minecraft namespace; unlike the game's class, it has no
 * bootstrap that registers features behind them.
 */
public final class AquaticPlacements {
    public static final ResourceKey<PlacedFeature> SEAGRASS_WARM = key("seagrass_warm");
    public static final ResourceKey<PlacedFeature> SEAGRASS_DEEP_WARM = key("seagrass_deep_warm");
    public static final ResourceKey<PlacedFeature> SEAGRASS_RIVER = key("seagrass_river");
    public static final ResourceKey<PlacedFeature> SEAGRASS_SWAMP = key("seagrass_swamp");
    public static final ResourceKey<PlacedFeature> WARM_OCEAN_VEGETATION = key("warm_ocean_vegetation");
    public static final ResourceKey<PlacedFeature> SEA_PICKLE = key("sea_pickle");

    private AquaticPlacements() {}

    private static ResourceKey<PlacedFeature> key(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.withDefaultNamespace(name));
    }
}
