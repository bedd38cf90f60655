// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.worldgen.biome;

public final class OverworldBiomes {
    private OverworldBiomes() {}

    public static int calculateSkyColor(float temperature) {
        float t = Math.max(0.0F, Math.min(2.0F, temperature)) / 2.0F;
        return java.awt.Color.HSBtoRGB(0.62F - t * 0.04F, 0.4F + t * 0.2F, 1.0F) & 0xFFFFFF;
    }
}
