// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.world.level.levelgen.DensityFunction;

public record BlendedNoise(double xzScale, double yScale, double xzFactor, double yFactor, double smearScaleMultiplier) implements DensityFunction {
    public static BlendedNoise createUnseeded(double xzScale, double yScale, double xzFactor, double yFactor, double smearScaleMultiplier) {
        return new BlendedNoise(xzScale, yScale, xzFactor, yFactor, smearScaleMultiplier);
    }

    /**
     * Always 0 here, where the game samples blended noise at each position.
     */
    public double compute(FunctionContext context) { return 0.0; }
}
