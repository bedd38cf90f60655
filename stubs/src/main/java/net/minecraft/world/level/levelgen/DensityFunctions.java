// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class DensityFunctions {
    private DensityFunctions() {}

    public static DensityFunction constant(double value) { return new Constant(value); }
    public static DensityFunction zero() { return constant(0.0); }
    public static DensityFunction add(DensityFunction a, DensityFunction b) { return new TwoArg(TwoArg.Type.ADD, a, b); }
    public static DensityFunction mul(DensityFunction a, DensityFunction b) { return new TwoArg(TwoArg.Type.MUL, a, b); }
    public static DensityFunction min(DensityFunction a, DensityFunction b) { return new TwoArg(TwoArg.Type.MIN, a, b); }
    public static DensityFunction max(DensityFunction a, DensityFunction b) { return new TwoArg(TwoArg.Type.MAX, a, b); }
    public static DensityFunction yClampedGradient(int fromY, int toY, double fromValue, double toValue) { return new YClampedGradient(fromY, toY, fromValue, toValue); }
    public static DensityFunction lerp(DensityFunction delta, double from, DensityFunction to) { return new Lerp(delta, from, to); }
    public static DensityFunction rangeChoice(DensityFunction input, double minInclusive, double maxExclusive, DensityFunction whenInRange, DensityFunction whenOutOfRange) {
        return new RangeChoice(input, minInclusive, maxExclusive, whenInRange, whenOutOfRange);
    }
    public static DensityFunction findTopSurface(DensityFunction density, DensityFunction upperBound, int lowerBound, int cellHeight) {
        return new FindTopSurface(density, upperBound, lowerBound, cellHeight);
    }
    public static DensityFunction noise(Holder<NormalNoise.NoiseParameters> noise, double yScale) { return noise(noise, 1.0, yScale); }
    public static DensityFunction noise(Holder<NormalNoise.NoiseParameters> noise, double xzScale, double yScale) { return new Noise(noise, xzScale, yScale); }
    public static DensityFunction interpolated(DensityFunction f) { return new Marker(Marker.Type.INTERPOLATED, f); }
    public static DensityFunction flatCache(DensityFunction f) { return new Marker(Marker.Type.FLAT_CACHE, f); }
    public static DensityFunction cache2d(DensityFunction f) { return new Marker(Marker.Type.CACHE_2D, f); }
    public static DensityFunction cacheOnce(DensityFunction f) { return new Marker(Marker.Type.CACHE_ONCE, f); }
    public static DensityFunction blendDensity(DensityFunction f) { return new Marker(Marker.Type.BLEND_DENSITY, f); }

    public record Constant(double value) implements DensityFunction {
        public double compute(FunctionContext c) { return value; }
    }

    public record TwoArg(Type type, DensityFunction argument1, DensityFunction argument2) implements DensityFunction {
        public enum Type { ADD, MUL, MIN, MAX }
        public double compute(FunctionContext c) {
            double a = argument1.compute(c), b = argument2.compute(c);
            return switch (type) { case ADD -> a + b; case MUL -> a * b; case MIN -> Math.min(a, b); case MAX -> Math.max(a, b); };
        }
    }

    public record Mapped(Type type, DensityFunction input) implements DensityFunction {
        public enum Type { SQUARE, HALF_NEGATIVE, QUARTER_NEGATIVE, SQUEEZE, INVERT }
        public double compute(FunctionContext c) {
            double v = input.compute(c);
            return switch (type) {
                case SQUARE -> v * v;
                case HALF_NEGATIVE -> v > 0 ? v : v * 0.5;
                case QUARTER_NEGATIVE -> v > 0 ? v : v * 0.25;
                case SQUEEZE -> { double s = Math.max(-1.0, Math.min(1.0, v)); yield s / 2.0 - s * s * s / 24.0; }
                case INVERT -> 1.0 / v;
            };
        }
    }

    public record Clamp(DensityFunction input, double minValue, double maxValue) implements DensityFunction {
        public double compute(FunctionContext c) { return Math.max(minValue, Math.min(maxValue, input.compute(c))); }
    }

    public record YClampedGradient(int fromY, int toY, double fromValue, double toValue) implements DensityFunction {
        public double compute(FunctionContext c) {
            double t = Math.max(0.0, Math.min(1.0, (c.blockY() - fromY) / (double) (toY - fromY)));
            return fromValue + t * (toValue - fromValue);
        }
    }

    public record Lerp(DensityFunction delta, double from, DensityFunction to) implements DensityFunction {
        public double compute(FunctionContext c) {
            double t = delta.compute(c);
            return from + t * (to.compute(c) - from);
        }
    }

    public record RangeChoice(DensityFunction input, double minInclusive, double maxExclusive, DensityFunction whenInRange, DensityFunction whenOutOfRange) implements DensityFunction {
        public double compute(FunctionContext c) {
            double v = input.compute(c);
            return (v >= minInclusive && v < maxExclusive ? whenInRange : whenOutOfRange).compute(c);
        }
    }

    public record FindTopSurface(DensityFunction density, DensityFunction upperBound, int lowerBound, int cellHeight) implements DensityFunction {
        public double compute(FunctionContext c) {
            int top = (int) Math.floor(upperBound.compute(c) / cellHeight) * cellHeight;
            for (int y = top; y >= lowerBound; y -= cellHeight) {
                if (density.compute(new DensityFunction.SinglePointContext(c.blockX(), y, c.blockZ())) > 0) return y;
            }
            return lowerBound;
        }
    }

    /**
     * Unlike Minecraft, which samples the given noise parameters, this stub always returns 0.0 and
     * ignores both scales.
     */
    public record Noise(Holder<NormalNoise.NoiseParameters> noise, double xzScale, double yScale) implements DensityFunction {
        public double compute(FunctionContext c) { return 0.0; }
    }

    /**
     * Each marker simply passes the wrapped value through, so interpolation between cell corners
     * and every cache are skipped. Unlike Minecraft, an interpolated function is therefore
     * evaluated exactly at each point.
     */
    public record Marker(Type type, DensityFunction wrapped) implements DensityFunction {
        public enum Type { INTERPOLATED, FLAT_CACHE, CACHE_2D, CACHE_ONCE, BLEND_DENSITY }
        public double compute(FunctionContext c) { return wrapped.compute(c); }
    }

    public record HolderHolder(Holder<DensityFunction> function) implements DensityFunction {
        public double compute(FunctionContext c) { return function.value().compute(c); }
    }
}
