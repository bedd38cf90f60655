package belvemex.lostintime.server.world.jurassic.dimension;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.stone.LITStoneSets;
import belvemex.lostintime.server.world.jurassic.biome.JurassicBiomes;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Surface material rules for the Jurassic dimension.
 */
public class JurassicSurfaceRules
{

	/**
	 * Each get() runs once, when this class is initialized, so the blocks must already be
	 * registered by then.
	 */
	private static final SurfaceRules.RuleSource GRASS = state(LITBlocks.JURASSIC_GROUNDCOVER.get());
	private static final SurfaceRules.RuleSource DIRT = state(LITBlocks.JURASSIC_DIRT.get());
	private static final SurfaceRules.RuleSource COARSE_DIRT = state(LITBlocks.JURASSIC_COARSE_DIRT.get());
	private static final SurfaceRules.RuleSource PODZOL = state(LITBlocks.JURASSIC_PODZOL.get());

	// Arid dune sand with its sandstone underneath.
	private static final SurfaceRules.RuleSource DUNE_SAND = state(LITBlocks.JURASSIC_ARID_SAND.get());
	private static final SurfaceRules.RuleSource DUNE_SANDSTONE = state(LITStoneSets.JURASSIC_ARID_SANDSTONE.base().get());

	// Sand, sandstone and gravel for shores, lake beds and river beds.
	private static final SurfaceRules.RuleSource JURASSIC_SAND = state(LITBlocks.JURASSIC_SAND.get());
	private static final SurfaceRules.RuleSource SANDSTONE = state(LITStoneSets.JURASSIC_SANDSTONE.base().get());
	private static final SurfaceRules.RuleSource GRAVEL = state(Blocks.GRAVEL);

	private static final SurfaceRules.RuleSource STONE = state(Blocks.STONE);
	private static final SurfaceRules.RuleSource MUD = state(Blocks.MUD);
	private static final SurfaceRules.RuleSource CLAY = state(Blocks.CLAY);
	private static final SurfaceRules.RuleSource WATER = state(Blocks.WATER);

	private static final SurfaceRules.RuleSource BEDROCK = state(Blocks.BEDROCK);

	private static final SurfaceRules.RuleSource DEEPSLATE = state(Blocks.DEEPSLATE);

	// the sandy shore biomes: beach and lake shore share one
	// sand/sandstone shell
	private static final ResourceKey<Biome>[] SANDY = new ResourceKey[] {
			JurassicBiomes.JURASSIC_BEACH,
			JurassicBiomes.JURASSIC_LAKE_SHORE
	};

	/**
	 * The complete Jurassic surface rule source. Handles bedrock floor,
	 * deepslate gradient, and top blocks per biome.
	 *
	 * @param biomes   registry lookup for the biome conditions
	 * @param seaLevel the world's sea level, for the shore/water conditions
	 */
	public static SurfaceRules.RuleSource jurassic(HolderGetter<Biome> biomes, int seaLevel)
	{
		// The first matching rule wins. Standing water is tried before the top blocks, and
		// submerged floors, shallow or deep, fall through to seabed() before the under-floor rules
		// can claim them. Sandstone only goes under the SANDY and dune biomes.
		SurfaceRules.RuleSource nearSurface = SurfaceRules.sequence(
				SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.sequence(
						standingWater(biomes, seaLevel),
						SurfaceRules.ifTrue(notUnderwater(), topBlocks(biomes, seaLevel)),
						seabed(biomes))),
				SurfaceRules.ifTrue(notUnderDeepWater(), SurfaceRules.sequence(
						SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, underBlocks(biomes, seaLevel)),
						SurfaceRules.ifTrue(SurfaceRules.isBiome(biomes, SANDY),
								SurfaceRules.ifTrue(SurfaceRules.DEEP_UNDER_FLOOR, SANDSTONE)),
						SurfaceRules.ifTrue(
								SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_DUNES),
								SurfaceRules.ifTrue(
										SurfaceRules.DEEP_UNDER_FLOOR, DUNE_SANDSTONE)))));
		// Order matters. Bedrock claims the bottom 5 blocks first. Surface rules beat the
		// deepslate fade, which runs from y 0 (all deepslate) to y 8 (none). Unmatched blocks keep
		// the default block. The gradient names seed their randomness, so renaming one reshuffles
		// the pattern.
		return SurfaceRules.sequence(
				SurfaceRules.ifTrue(SurfaceRules.verticalGradient("bedrock_floor", VerticalAnchor.bottom(), VerticalAnchor.aboveBottom(5)), BEDROCK),
				SurfaceRules.ifTrue(SurfaceRules.abovePreliminarySurface(), nearSurface),
				SurfaceRules.ifTrue(SurfaceRules.verticalGradient("deepslate", VerticalAnchor.absolute(0), VerticalAnchor.absolute(8)), DEEPSLATE));
	}

	/**
	 * The top blocks for each Jurassic biome.
	 */
	private static SurfaceRules.RuleSource topBlocks(HolderGetter<Biome> biomes, int seaLevel)
	{
		// below seaLevel + 6
		SurfaceRules.ConditionSource sandyShore = SurfaceRules.not(SurfaceRules.yStartCheck(VerticalAnchor.absolute(seaLevel + 6), 0));
		// Dunes are tested before SANDY, and SANDY floors at or above seaLevel + 6 fall through to
		// the final GRASS. Within each biome the higher noise thresholds come first; otherwise the
		// lower ones would hide them.
		return SurfaceRules.sequence(
				SurfaceRules.ifTrue(SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_DUNES), DUNE_SAND),
				SurfaceRules.ifTrue(SurfaceRules.isBiome(biomes, SANDY), SurfaceRules.ifTrue(sandyShore, JURASSIC_SAND)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_SCRUBLAND),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(surfaceNoiseAbove(1.75), JURASSIC_SAND),
								SurfaceRules.ifTrue(surfaceNoiseAbove(-0.5), COARSE_DIRT),
								GRASS)),
				// savannah: coarse dirt on high surface noise, grass elsewhere
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_SAVANNAH),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(surfaceNoiseAbove(1.75), COARSE_DIRT),
								GRASS)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_HIGHLAND_FOREST),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(SurfaceRules.steep(), STONE),
								SurfaceRules.ifTrue(
										SurfaceRules.yStartCheck(VerticalAnchor.absolute(140), 0),
										SurfaceRules.ifTrue(surfaceNoiseAbove(-0.5), STONE)),
								SurfaceRules.ifTrue(surfaceNoiseAbove(1.0), COARSE_DIRT),
								PODZOL)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_CONIFER_FOREST),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(surfaceNoiseAbove(1.75), COARSE_DIRT),
								SurfaceRules.ifTrue(surfaceNoiseAbove(-0.95), PODZOL),
								GRASS)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_MARSH, JurassicBiomes.JURASSIC_FLOODPLAIN),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(surfaceNoiseAbove(1.0), CLAY),
								MUD)),
				// river dry banks are gravel bars with a wash of sand; the wet
				// channel floor is seabed()'s gravel
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_RIVER),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(surfaceNoiseAbove(0.0), GRAVEL),
								JURASSIC_SAND)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes,
								JurassicBiomes.JURASSIC_ALLUVIAL_PLAIN,
								JurassicBiomes.JURASSIC_GALLERY_FOREST),
						GRASS),
				GRASS);
	}

	/**
	 * The under-block rules, walking down from the surface.
	 */
	private static SurfaceRules.RuleSource underBlocks(HolderGetter<Biome> biomes, int seaLevel)
	{
		// This mirrors topBlocks: SANDY above seaLevel + 6 gets DIRT, so grass never sits on
		// sandstone.
		SurfaceRules.ConditionSource sandyShore = SurfaceRules.not(SurfaceRules.yStartCheck(VerticalAnchor.absolute(seaLevel + 6), 0));
		return SurfaceRules.sequence(
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_DUNES),
						DUNE_SANDSTONE),
				SurfaceRules.ifTrue(SurfaceRules.isBiome(biomes, SANDY), SurfaceRules.ifTrue(sandyShore, SANDSTONE)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_HIGHLAND_FOREST),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(SurfaceRules.steep(), STONE),
								DIRT)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_MARSH, JurassicBiomes.JURASSIC_FLOODPLAIN),
						MUD),
				// rivers: dry sand banks; the submerged channel floors below
				// are seabed()'s gravel
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_RIVER),
						JURASSIC_SAND),
				// sandstone patches under the scrub dirt
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_SCRUBLAND),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(surfaceNoiseAbove(1.75), SANDSTONE),
								DIRT)),
				DIRT);
	}

	/**
	 * Floors under water: ocean and lake beds, river beds and everything else.
	 */
	private static SurfaceRules.RuleSource seabed(HolderGetter<Biome> biomes)
	{
		// River beds are gravel even on ceilings. Other biomes get stone on ceilings and gravel on
		// floors.
		return SurfaceRules.sequence(
				// ocean and lake floors: sandstone on ceilings, sand otherwise
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_OCEAN, JurassicBiomes.JURASSIC_LAKE),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, SANDSTONE),
								JURASSIC_SAND)),
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_RIVER),
						GRAVEL),
				SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, STONE),
				GRAVEL);
	}

	/**
	 * Marsh and floodplain floors just below sea level become patches of
	 * standing water where the swamp noise allows.
	 */
	private static SurfaceRules.RuleSource standingWater(HolderGetter<Biome> biomes, int seaLevel)
	{
		// The block must be at or above seaLevel - 1 and below seaLevel, which is exactly one
		// layer. With sea level 63, only y 62 qualifies, and only where the swamp noise is 0 or
		// more.
		return SurfaceRules.ifTrue(
				SurfaceRules.isBiome(biomes, JurassicBiomes.JURASSIC_MARSH, JurassicBiomes.JURASSIC_FLOODPLAIN),
				SurfaceRules.ifTrue(
						SurfaceRules.yBlockCheck(VerticalAnchor.absolute(seaLevel - 1), 0),
						SurfaceRules.ifTrue(
								SurfaceRules.not(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(seaLevel), 0)),
								SurfaceRules.ifTrue(
										SurfaceRules.noiseCondition2d(Noises.SWAMP, 0.0), WATER))));
	}

	/**
	 * With offset -1 and no surface-depth term, a block passes when there is no water above or it
	 * lies at most one block under the water height.
	 */
	private static SurfaceRules.ConditionSource notUnderwater()
	{
		return SurfaceRules.waterBlockCheck(-1, 0);
	}

	/**
	 * This adds the stone depth above and one extra block per surface-depth unit, so it fails only
	 * under water more than 6 blocks deep plus that allowance.
	 */
	private static SurfaceRules.ConditionSource notUnderDeepWater()
	{
		return SurfaceRules.waterStartCheck(-6, -1);
	}

	/**
	 * True where the 2D surface noise exceeds {@code threshold / 8.25}.
	 */
	private static SurfaceRules.ConditionSource surfaceNoiseAbove(double threshold)
	{
		// For example, 1.75 gives about 0.212, -0.5 about -0.061, and 0.0 gives 0. There is no
		// upper bound.
		return SurfaceRules.noiseCondition2d(Noises.SURFACE, threshold / 8.25, Double.MAX_VALUE);
	}

	private static SurfaceRules.RuleSource state(Block block)
	{
		return SurfaceRules.state(block.defaultBlockState());
	}
}
