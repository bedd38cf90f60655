// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.List;

public final class Climate {
    private Climate() {}

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, offset);
    }

    /**
     * Keeps raw floats and accepts min above max; Minecraft quantizes to longs and rejects that.
     */
    public record Parameter(float min, float max) {
        public static Parameter point(float value) { return new Parameter(value, value); }
        public static Parameter span(float min, float max) { return new Parameter(min, max); }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {}

    public record ParameterList<T>(List<Pair<ParameterPoint, T>> values) {}
}
