package belvemex.lostintime.server.world.jurassic.dimension;

import belvemex.lostintime.server.world.dimension.LITNoiseRouter;

import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.NoiseRouterData;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Noise router for the Jurassic dimension. Starts from the vanilla overworld
 * router and replaces depth, the preliminary surface level and the final
 * density with terrain built from the shared {@link LITNoiseRouter} functions.
 */
public class JurassicNoiseRouter
{
	/** Controls how jagged/rugged the terrain becomes. */
	private static final double JAGGEDNESS_SCALE = 0.3;
	/**
	 * The scale applied to the shared {@link LITNoiseRouter#BASE_3D} cheese.
	 */
	private static final double BASE_3D_SCALE = 0.45;

	/**
	 * Builds the noise router for the Jurassic dimension.
	 *
	 * @param densityFunctions shared density function lookup
	 * @param noiseParameters  noise parameter lookup
	 * @return the Jurassic noise router
	 */
	public static NoiseRouter jurassic(HolderGetter<DensityFunction> densityFunctions, HolderGetter<NormalNoise.NoiseParameters> noiseParameters)
	{
		// The two false flags request the normal overworld shape, not large biomes or amplified.
		// Only this router's climate, fluid, vein and barrier fields are reused below.
		NoiseRouter noiseRouter = NoiseRouterData.overworld(densityFunctions,
				noiseParameters, false, false);

		// The shared offset with its peaks lifted.
		DensityFunction offset = LITNoiseRouter.liftPeaks(LITNoiseRouter.get(densityFunctions,
				LITNoiseRouter.OFFSET));
		// Only the offset is lifted. The factor stays as shared, so both depth and the preliminary
		// surface level see lifted peaks but unchanged steepness.
		DensityFunction factor = LITNoiseRouter.get(densityFunctions,
				LITNoiseRouter.FACTOR);
		// Depth follows the lifted offset.
		DensityFunction depth = LITNoiseRouter.offsetToDepth(offset);

		// Jaggedness: the shared jaggedness scaled down and modulated by the jagged noise.
		DensityFunction jaggednessNoise = DensityFunctions.noise(noiseParameters.getOrThrow(Noises.JAGGED), 1500.0, 0.0);
		// The jagged noise has a Y scale of 0, and flatCache keeps one value per column.
		// halfNegative halves only dips. For example, shared jaggedness 1.0 gives 0.3 after
		// scaling, and noise -0.8 becomes -0.4, so the result is -0.12.
		DensityFunction jaggedness = DensityFunctions.flatCache(DensityFunctions.mul(
				DensityFunctions.mul(LITNoiseRouter.get(densityFunctions,
						LITNoiseRouter.JAGGEDNESS), DensityFunctions.constant(JAGGEDNESS_SCALE)),
				jaggednessNoise.halfNegative()));

		// Cached because surface is read three times per position: by the entrance cap, the range
		// choice and underground(). Each BASE_3D unit adds 0.45, so 2.0 adds 0.9.
		DensityFunction surface = DensityFunctions.cacheOnce(DensityFunctions
				.add(LITNoiseRouter.heightGradient(factor,
						DensityFunctions.add(depth, jaggedness)), DensityFunctions.mul(LITNoiseRouter.BASE_3D,
						DensityFunctions.constant(BASE_3D_SCALE))));

		// Near the surface the entrances carve in; deeper down the underground caves take over.
		DensityFunction entrancesCapped = DensityFunctions.min(surface, DensityFunctions
				.mul(DensityFunctions.constant(5.0), LITNoiseRouter.get(densityFunctions,
						LITNoiseRouter.ENTRANCES)));
		// The range is min-inclusive and max-exclusive. Densities below 1.5625 (near air) use the
		// capped entrances, and denser rock at 1.5625 or above uses the underground caves.
		DensityFunction mainCaves = DensityFunctions.rangeChoice(surface, -1000000.0, 1.5625,
				entrancesCapped, LITNoiseRouter.underground(densityFunctions, noiseParameters, surface));

		// Slide runs before postProcess. Noodles are added after both, so neither shapes them.
		DensityFunction postProcessed = LITNoiseRouter.postProcess(LITNoiseRouter.slide(mainCaves));

		// Noodle caves carve into the post-processed density.
		DensityFunction finalDensity = DensityFunctions
				.min(postProcessed, LITNoiseRouter.get(densityFunctions, LITNoiseRouter.NOODLE));

		// The record arguments are positional, so a swap still compiles. The preliminary surface
		// level comes from the same lifted offset and factor, which keeps
		// abovePreliminarySurface() in the surface rules matched to this terrain.
		return new NoiseRouter(noiseRouter.barrierNoise(), noiseRouter
				.fluidLevelFloodednessNoise(), noiseRouter.fluidLevelSpreadNoise(), noiseRouter
				.lavaNoise(), noiseRouter.temperature(), noiseRouter.vegetation(), noiseRouter
				.continents(), noiseRouter.erosion(), depth, noiseRouter.ridges(),
				LITNoiseRouter.preliminarySurfaceLevel(offset, factor), finalDensity,
				noiseRouter.veinToggle(), noiseRouter.veinRidged(), noiseRouter.veinGap());
	}
}
