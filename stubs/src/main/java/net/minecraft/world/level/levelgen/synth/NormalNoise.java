// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.synth;

import java.util.List;

public final class NormalNoise {
    private NormalNoise() {}

    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {}
}
