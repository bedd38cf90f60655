// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    private GenerationStep() {}

    public enum Decoration { LOCAL_MODIFICATIONS, UNDERGROUND_ORES, VEGETAL_DECORATION }
}
