// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
    private final FeatureFlagSet all;

    public FeatureFlagRegistry(FeatureFlagSet all) { this.all = all; }

    public FeatureFlagSet allFlags() { return all; }
}
