// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class NoiseRouterData {
    private NoiseRouterData() {}

    /**
     * Ignores all arguments, unlike the game; every route is zero.
     */
    public static NoiseRouter overworld(HolderGetter<DensityFunction> functions, HolderGetter<NormalNoise.NoiseParameters> noises, boolean largeBiomes, boolean amplified) {
        DensityFunction z = DensityFunctions.zero();
        return new NoiseRouter(z, z, z, z, z, z, z, z, z, z, z, z, z, z, z);
    }
}
