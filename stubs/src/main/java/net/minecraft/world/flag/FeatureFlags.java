// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = FeatureFlagSet.of("minecraft:vanilla");
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(VANILLA_SET);

    private FeatureFlags() {}
}
