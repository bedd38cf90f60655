/*
 * Assembles the density functions that shape terrain and caves for the mod's noise router.
 * liftPeaks, offsetToDepth and heightGradient reshape offset and factor into a height-based
 * density. underground combines cave noises with vanilla cave functions fetched through get().
 * slide fades density at the top and bottom of the world, and postProcess scales and smooths it.
 * preliminarySurfaceLevel reuses the same depth math to search for the surface and takes its step
 * from LITNoiseSettings.SHAPE, so both classes must agree on the vertical range -64..320.
 */
package belvemex.lostintime.server.world.dimension;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.synth.BlendedNoise;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Density-function building blocks for the mod's noise routers.
 * <p>
 * Vanilla density functions are reused for caves and pillars so the dimension
 * retains normal cave generation.
 */
public class LITNoiseRouter {
    /** Peaks threshold — terrain above this gets the elevation boost. */
    private static final double PEAK_THRESHOLD = 0.1;
    /** Peaks lift factor applied to the part of the offset above the threshold. */
    private static final double PEAK_LIFT = 0.6;

    /** 3D base noise with custom scaling. */
    public static final BlendedNoise BASE_3D = BlendedNoise.createUnseeded(0.25, 0.0625, 80.0, 320.0, 8.0);

    public static final ResourceKey<DensityFunction> FACTOR = vanilla("overworld/factor");
    public static final ResourceKey<DensityFunction> OFFSET = vanilla("overworld/offset");
    public static final ResourceKey<DensityFunction> JAGGEDNESS = vanilla("overworld/jaggedness");
    public static final ResourceKey<DensityFunction> ENTRANCES = vanilla("overworld/caves/entrances");
    public static final ResourceKey<DensityFunction> NOODLE = vanilla("overworld/caves/noodle");
    public static final ResourceKey<DensityFunction> SPAGHETTI_2D = vanilla("overworld/caves/spaghetti_2d");
    public static final ResourceKey<DensityFunction> SPAGHETTI_ROUGHNESS = vanilla("overworld/caves/spaghetti_roughness_function");
    public static final ResourceKey<DensityFunction> PILLARS = vanilla("overworld/caves/pillars");

    /** Raises the offset above PEAK_THRESHOLD by PEAK_LIFT times the excess. */
    public static DensityFunction liftPeaks(DensityFunction offset) {
        // Worked example: an offset of 0.3 has an excess of 0.2, giving 0.3 + 0.6 × 0.2 = 0.42,
        // while an offset of 0.05 has no excess and passes through unchanged. flatCache evaluates
        // once per horizontal position, which assumes the offset does not vary with Y.
        DensityFunction aboveThreshold = DensityFunctions.max(
            DensityFunctions.add(offset, DensityFunctions.constant(-PEAK_THRESHOLD)),
            DensityFunctions.zero());
        return DensityFunctions.flatCache(
            DensityFunctions.add(offset, DensityFunctions.mul(
                DensityFunctions.constant(PEAK_LIFT), aboveThreshold)));
    }
    public static DensityFunction offsetToDepth(DensityFunction offset) {
        // The gradient runs from 1.5 at Y -64 to -1.5 at Y 320 and reaches 0 at Y 128, so at that
        // height the depth equals the offset, and it grows larger lower down.
        return DensityFunctions.add(
            DensityFunctions.yClampedGradient(-64, 320, 1.5, -1.5), offset);
    }
    public static DensityFunction heightGradient(DensityFunction factor, DensityFunction depthWithJaggedness) {
        // quarterNegative scales only negative products by 0.25, so a depth × factor of 2 gives 8,
        // but -2 gives only -2.
        return DensityFunctions.mul(
            DensityFunctions.constant(4.0),
            DensityFunctions.mul(depthWithJaggedness, factor).quarterNegative());
    }

    // ---- Cave carving - vanilla density functions --------------------------------------

    public static DensityFunction underground(
            HolderGetter<DensityFunction> functions,
            HolderGetter<NormalNoise.NoiseParameters> noises,
            DensityFunction slopedCheese
    ) {
        DensityFunction layerized = DensityFunctions.mul(DensityFunctions.constant(4.0),
            DensityFunctions.noise(noises.getOrThrow(Noises.CAVE_LAYER), 8.0).square());
        DensityFunction cheese = DensityFunctions.noise(noises.getOrThrow(Noises.CAVE_CHEESE), 2.0 / 3.0);
        // The second term is 1.5 - 0.64 × slopedCheese clamped to 0..0.5. A slopedCheese of 3
        // gives -0.42, which clamps to 0 and leaves the cheese value as it is, while a
        // slopedCheese of 1 gives 0.86, which clamps to 0.5 and pushes the result toward solid.
        DensityFunction solidified = DensityFunctions.add(
                DensityFunctions.add(DensityFunctions.constant(0.27), cheese).clamp(-1.0, 1.0),
                DensityFunctions.add(DensityFunctions.constant(1.5),
                        DensityFunctions.mul(DensityFunctions.constant(-0.64), slopedCheese)).clamp(0.0, 0.5));
        // Low density means air, so the minimum carves wherever any one of the layered caves, the
        // entrances or the spaghetti caves carves.
        DensityFunction subtractions = DensityFunctions.min(
            DensityFunctions.min(DensityFunctions.add(layerized, solidified), get(functions, ENTRANCES)),
                DensityFunctions.add(get(functions, SPAGHETTI_2D), get(functions, SPAGHETTI_ROUGHNESS)));
        DensityFunction pillars = get(functions, PILLARS);
        // Pillar values below 0.03 become -1000000, so they can never win the max; only stronger
        // pillar values fill carved space back in.
        return DensityFunctions.max(subtractions,
                DensityFunctions.rangeChoice(pillars, -1000000.0, 0.03, DensityFunctions.constant(-1000000.0), pillars));
    }

    public static DensityFunction slide(DensityFunction caves) {
        DensityFunction top = DensityFunctions.yClampedGradient(240, 256, 1.0, 0.0);
        DensityFunction bottom = DensityFunctions.yClampedGradient(-64, -40, 0.0, 1.0);
        // lerp moves from its first value to its second as the gradient goes from 0 to 1. At Y 256
        // and above the density is -0.078125, and at Y -64 it is 0.1171875. Between Y -40 and 240
        // the caves value passes through unchanged.
        return DensityFunctions.lerp(bottom, 0.1171875,
                DensityFunctions.lerp(top, -0.078125, caves));
    }

    public static DensityFunction postProcess(DensityFunction slide) {
        // squeeze clamps to -1..1 and then softens the curve, and interpolated smooths the result
        // between noise cell corners.
        return DensityFunctions.interpolated(
            DensityFunctions.mul(DensityFunctions.blendDensity(slide), DensityFunctions.constant(0.64))).squeeze();
    }

    public static DensityFunction preliminarySurfaceLevel(DensityFunction offset, DensityFunction factor) {
        // Cached per column because both values are read by the bound and by the density below.
        DensityFunction cachedFactor = DensityFunctions.cache2d(factor);
        DensityFunction cachedOffset = DensityFunctions.cache2d(offset);
        // The value fed in is 0.2734375 / factor - offset, and the remap turns it into Y = 128 -
        // 128 × value, so 0 gives Y 128 and 1.5 gives Y -64. The clamp keeps the search start
        // between Y -40 and 320.
        DensityFunction upperBound =
            remap(DensityFunctions.add(
                DensityFunctions.mul(DensityFunctions.constant(0.2734375), cachedFactor.invert()),
                DensityFunctions.mul(DensityFunctions.constant(-1.0), cachedOffset)),
                1.5, -1.5, -64.0, 320.0)
                .clamp(-40.0, 320.0);
        DensityFunction density = DensityFunctions.add(
                slide(DensityFunctions.add(heightGradient(cachedFactor, offsetToDepth(cachedOffset)),
                        DensityFunctions.constant(-0.703125)).clamp(-64.0, 64.0)),
            DensityFunctions.constant(-0.078125 - 0.3125));

        // Searches downward from upperBound to Y -64 in steps of the cell height, which is 8
        // blocks for vertical noise size 2.
        return DensityFunctions.findTopSurface(density, upperBound, -64, LITNoiseSettings.SHAPE.getCellHeight());
    }

    public static DensityFunction remap(DensityFunction input, double fromMin, double fromMax, double toMin, double toMax) {
        // fromMin must differ from fromMax. Mapping 1.5..-1.5 onto -64..320 gives a factor of -128
        // and a shift of -64 - 1.5 × -128 = 128.
        double factor = (toMax - toMin) / (fromMax - fromMin);
        return DensityFunctions.add(
            DensityFunctions.mul(input, DensityFunctions.constant(factor)),
            DensityFunctions.constant(toMin - fromMin * factor));
    }

    public static DensityFunction get(HolderGetter<DensityFunction> functions, ResourceKey<DensityFunction> key) {
        // getOrThrow fails if the key is missing from the lookup. The result refers to the
        // function through its registry holder.
        return new DensityFunctions.HolderHolder(functions.getOrThrow(key));
    }

    public static ResourceKey<DensityFunction> vanilla(String path) {
        return ResourceKey.create(Registries.DENSITY_FUNCTION, Identifier.withDefaultNamespace(path));
    }
}
