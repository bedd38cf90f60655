/*
 * Defines two custom world-generation feature types and a data-generation bootstrap that turns
 * them, along with vanilla simple-block and ore features, into configured and placed features
 * keyed by name. The feature types are queued on a deferred register that init attaches to the mod
 * event bus, and the SCHEMATIC_TREE and STACKED_PLANT holders are read with get() inside the
 * bootstrap. bootstrapConfiguredFeatures stores its context in a static field that the private
 * register helper writes through, so it must run before any register call. bootstrapPlacedFeatures
 * then looks up each configured feature by its key and wraps it in a list of placement modifiers,
 * so configured features must be bootstrapped first.
 */
package belvemex.lostintime.server.world;

import belvemex.lostintime.LostInTime;
import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.stone.LITStoneSets;
import belvemex.lostintime.server.world.feature.obj.SchematicTreeConfig;
import belvemex.lostintime.server.world.feature.obj.SchematicTreeFeature;
import belvemex.lostintime.server.world.feature.obj.StackedPlantConfig;
import belvemex.lostintime.server.world.feature.obj.StackedPlantFeature;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Util;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LITFeatures {

    /**
     * Feature types are only queued here. They reach the game registry once init has attached this
     * register to the mod bus and the registry event has fired, so SCHEMATIC_TREE.get() and
     * STACKED_PLANT.get() must not be called before then.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "lostintime");

    /**
     * Each custom feature is built with its config's codec, which the game uses to read and write
     * that config when configured features are serialized, so a config record and its codec must
     * stay in step.
     */
    public static final DeferredHolder<Feature<?>, SchematicTreeFeature> SCHEMATIC_TREE = FEATURES.register("schematic_tree", () -> new SchematicTreeFeature(SchematicTreeConfig.CODEC));
    public static final DeferredHolder<Feature<?>, StackedPlantFeature> STACKED_PLANT = FEATURES.register("stacked_plant", () -> new StackedPlantFeature(StackedPlantConfig.CODEC));

    /**
     * These configured-feature keys share their path strings with the placed-feature keys below.
     * They do not collide because each set of keys is created in a different registry, and
     * bootstrapPlacedFeatures relies on this pairing to find the matching configured feature.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> ARAUCARIA = configured("araucaria");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GINKGO = configured("ginkgo");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SEQUOIA = configured("sequoia");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CYCAD = configured("cycad");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ZAMITES = configured("zamites");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CYCADEOIDEA = configured("cycadeoidea");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NEOCALAMITES = configured("neocalamites");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DAYVAULTIA = configured("dayvaultia");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DAYVAULTIA_TALL = configured("dayvaultia_tall");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JURASSIC_FERN = configured("jurassic_fern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NIPA_BURTINII = configured("nipa_burtinii");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JURASSIC_LUSH_GRASS = configured("jurassic_lush_grass");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JURASSIC_LUSH_GRASS_TALL = configured("jurassic_lush_grass_tall");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JURASSIC_LUSH_FERN = configured("jurassic_lush_fern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JURASSIC_LUSH_FERN_LARGE = configured("jurassic_lush_fern_large");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JURASSIC_ROCK = configured("jurassic_rock");

    public static final ResourceKey<PlacedFeature> ARAUCARIA_PLACED = placed("araucaria");
    public static final ResourceKey<PlacedFeature> GINKGO_PLACED = placed("ginkgo");
    public static final ResourceKey<PlacedFeature> SEQUOIA_PLACED = placed("sequoia");
    public static final ResourceKey<PlacedFeature> CYCAD_PLACED = placed("cycad");
    public static final ResourceKey<PlacedFeature> ZAMITES_PLACED = placed("zamites");
    public static final ResourceKey<PlacedFeature> CYCADEOIDEA_PLACED = placed("cycadeoidea");
    public static final ResourceKey<PlacedFeature> NEOCALAMITES_PLACED = placed("neocalamites");
    public static final ResourceKey<PlacedFeature> DAYVAULTIA_PLACED = placed("dayvaultia");
    public static final ResourceKey<PlacedFeature> DAYVAULTIA_TALL_PLACED = placed("dayvaultia_tall");
    public static final ResourceKey<PlacedFeature> JURASSIC_FERN_PLACED = placed("jurassic_fern");
    public static final ResourceKey<PlacedFeature> NIPA_BURTINII_PLACED = placed("nipa_burtinii");
    public static final ResourceKey<PlacedFeature> JURASSIC_LUSH_GRASS_PLACED = placed("jurassic_lush_grass");
    public static final ResourceKey<PlacedFeature> JURASSIC_LUSH_GRASS_TALL_PLACED = placed("jurassic_lush_grass_tall");
    public static final ResourceKey<PlacedFeature> JURASSIC_LUSH_FERN_PLACED = placed("jurassic_lush_fern");
    public static final ResourceKey<PlacedFeature> JURASSIC_LUSH_FERN_LARGE_PLACED = placed("jurassic_lush_fern_large");
    public static final ResourceKey<PlacedFeature> JURASSIC_ROCK_PLACED = placed("jurassic_rock");

    /**
     * Vertical spread, in blocks, of the random offset given to every scattered vegetation
     * attempt; with a triangular offset it shifts y by -3 to 3, most often near 0.
     */
    private static final int SCATTER_HEIGHT = 3;

    /**
     * Set at the start of bootstrapConfiguredFeatures and read by register. It is null until then,
     * so an earlier register call throws a NullPointerException, and it keeps pointing at the last
     * context after the bootstrap returns.
     */
    private static BootstrapContext<ConfiguredFeature<?, ?>> currentContext;

    /**
     * Must be called before the registry event fires so that both feature types get added to the
     * feature registry.
     */
    public static void init(IEventBus modBus) {
        FEATURES.register(modBus);
    }

    public static void bootstrapConfiguredFeatures(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        currentContext = context;
        // Only blocks in the overworld base-stone tag can be replaced by the rock vein, so the
        // vein never overwrites air, dirt or other materials.
        RuleTest naturalStone = new TagMatchTest(BlockTags.BASE_STONE_OVERWORLD);

        // A tree config holds a schematic namespace and base name, an ordered list of sections
        // (each with a name, a count and three flags), a list of block ids and two trailing flags.
        // The block ids are passed as plain strings and are not resolved in this method.
        register(ARAUCARIA, SCHEMATIC_TREE.get(), new SchematicTreeConfig(
                "lostintime",
                "araucaria",
                List.of(
                        new SchematicTreeConfig.SectionConfig("bottom", 8, true, false, true),
                        new SchematicTreeConfig.SectionConfig("top", 1, false, true, false)
                ),
                List.of(
                        "minecraft:dirt",
                        "minecraft:grass_block",
                        "minecraft:sand",
                        "minecraft:gravel",
                        "minecraft:packed_mud",
                        "lostintime:jurassic_groundcover",
                        "lostintime:jurassic_dirt",
                        "lostintime:jurassic_podzol"
                ),
                true,
                true
        ));
        register(GINKGO, SCHEMATIC_TREE.get(), new SchematicTreeConfig(
                "lostintime",
                "ginkgo",
                List.of(
                        new SchematicTreeConfig.SectionConfig("bottom", 20, true, false, true),
                        new SchematicTreeConfig.SectionConfig("top", 4, false, true, false)
                ),
                List.of(
                        "minecraft:dirt",
                        "minecraft:grass_block",
                        "minecraft:sand",
                        "minecraft:gravel",
                        "minecraft:packed_mud",
                        "lostintime:jurassic_groundcover",
                        "lostintime:jurassic_dirt",
                        "lostintime:jurassic_podzol"
                ),
                true,
                true
        ));
        // Unlike the two-section trees above, this config lists three sections, in the order
        // bottom, middle, top.
        register(SEQUOIA, SCHEMATIC_TREE.get(), new SchematicTreeConfig(
                "lostintime",
                "sequoia",
                List.of(
                        new SchematicTreeConfig.SectionConfig("bottom", 3, true, false, true),
                        new SchematicTreeConfig.SectionConfig("middle", 2, false, true, true),
                        new SchematicTreeConfig.SectionConfig("top", 1, false, true, false)
                ),
                List.of(
                        "minecraft:dirt",
                        "minecraft:grass_block",
                        "minecraft:sand",
                        "minecraft:gravel",
                        "minecraft:packed_mud",
                        "lostintime:jurassic_groundcover",
                        "lostintime:jurassic_dirt",
                        "lostintime:jurassic_podzol"
                ),
                true,
                true
        ));
        // Stacked plants take a plant block and two integers. The block holders are read with
        // get(), so LITBlocks must already be registered when data generation runs this bootstrap.
        register(CYCAD, STACKED_PLANT.get(), new StackedPlantConfig(LITBlocks.CYCAD.get(), 1, 3));
        register(ZAMITES, STACKED_PLANT.get(), new StackedPlantConfig(LITBlocks.ZAMITES.get(), 1, 4));
        register(CYCADEOIDEA, STACKED_PLANT.get(), new StackedPlantConfig(LITBlocks.CYCADEOIDEA.get(), 1, 4));
        register(NEOCALAMITES, STACKED_PLANT.get(), new StackedPlantConfig(LITBlocks.NEOCALAMITES.get(), 3, 5));
        // A simple-block feature places the default state of one fixed block at the position
        // handed to it; the air and podzol checks for these plants are in the placement chains in
        // bootstrapPlacedFeatures.
        register(DAYVAULTIA, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.DAYVAULTIA.get())));
        register(DAYVAULTIA_TALL, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.DAYVAULTIA_TALL.get())));
        register(JURASSIC_FERN, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.JURASSIC_FERN.get())));
        register(NIPA_BURTINII, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.NIPA_BURTINII.get())));
        register(JURASSIC_LUSH_GRASS, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.JURASSIC_LUSH_GRASS.get())));
        register(JURASSIC_LUSH_GRASS_TALL, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.JURASSIC_LUSH_GRASS_TALL.get())));
        register(JURASSIC_LUSH_FERN, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.JURASSIC_LUSH_FERN.get())));
        register(JURASSIC_LUSH_FERN_LARGE, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(LITBlocks.JURASSIC_LUSH_FERN_LARGE.get())));
        // Ore feature with size 64 that places the jurassic rock base block's default state into
        // whatever stone matches naturalStone.
        register(JURASSIC_ROCK, Feature.ORE, new OreConfiguration(naturalStone, LITStoneSets.JURASSIC_ROCK.base().get().defaultBlockState(), 64));
    }

    /**
     * getOrThrow throws for any configured key that has not been registered, so this must run
     * after bootstrapConfiguredFeatures.
     */
    public static void bootstrapPlacedFeatures(BootstrapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> cfg = context.lookup(Registries.CONFIGURED_FEATURE);
        // Trees get 5 attempts per chunk. Each attempt moves to a random x/z inside the chunk, is
        // dropped if that column's surface is under any water (max depth 0), is raised to
        // world-surface height, and is dropped if the biome there does not list this placed
        // feature. This gives up to 5 trees per chunk, fewer on water or outside listed biomes.
        context.register(ARAUCARIA_PLACED, new PlacedFeature(cfg.getOrThrow(ARAUCARIA), List.of(
                CountPlacement.of(5),
                InSquarePlacement.spread(),
                SurfaceWaterDepthFilter.forMaxDepth(0),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        )));
        context.register(GINKGO_PLACED, new PlacedFeature(cfg.getOrThrow(GINKGO), List.of(
                CountPlacement.of(5),
                InSquarePlacement.spread(),
                SurfaceWaterDepthFilter.forMaxDepth(0),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        )));
        context.register(SEQUOIA_PLACED, new PlacedFeature(cfg.getOrThrow(SEQUOIA), List.of(
                CountPlacement.of(5),
                InSquarePlacement.spread(),
                SurfaceWaterDepthFilter.forMaxDepth(0),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        )));
        // The four stacked plants use the same chain as the trees but get only one attempt per
        // chunk.
        context.register(CYCAD_PLACED, new PlacedFeature(cfg.getOrThrow(CYCAD), List.of(
                CountPlacement.of(1),
                InSquarePlacement.spread(),
                SurfaceWaterDepthFilter.forMaxDepth(0),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        )));
        context.register(ZAMITES_PLACED, new PlacedFeature(cfg.getOrThrow(ZAMITES), List.of(
                CountPlacement.of(1),
                InSquarePlacement.spread(),
                SurfaceWaterDepthFilter.forMaxDepth(0),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        )));
        context.register(CYCADEOIDEA_PLACED, new PlacedFeature(cfg.getOrThrow(CYCADEOIDEA), List.of(
                CountPlacement.of(1),
                InSquarePlacement.spread(),
                SurfaceWaterDepthFilter.forMaxDepth(0),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        )));
        context.register(NEOCALAMITES_PLACED, new PlacedFeature(cfg.getOrThrow(NEOCALAMITES), List.of(
                CountPlacement.of(1),
                InSquarePlacement.spread(),
                SurfaceWaterDepthFilter.forMaxDepth(0),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        )));
        // worldSurfaceSquaredWithCount(4) supplies count 4, square spread, the world-surface
        // heightmap and the biome filter. copyAndAdd then appends a second count of 5, a
        // triangular offset of -7..7 blocks horizontally and -3..3 vertically, and an air check.
        // Each surface point fans out into 5 nearby tries, giving 4 × 5 = 20 attempts per chunk;
        // each is kept only if the target block is air and the block below is not podzol.
        context.register(DAYVAULTIA_PLACED, new PlacedFeature(cfg.getOrThrow(DAYVAULTIA), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(4), CountPlacement.of(5), RandomOffsetPlacement.ofTriangle(7, SCATTER_HEIGHT), onlyInAirAbove(Blocks.PODZOL))));
        context.register(DAYVAULTIA_TALL_PLACED, new PlacedFeature(cfg.getOrThrow(DAYVAULTIA_TALL), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(2), CountPlacement.of(5), RandomOffsetPlacement.ofTriangle(7, SCATTER_HEIGHT), onlyInAirAbove(Blocks.PODZOL))));
        // Same scatter pattern with larger numbers: 42 surface points × 12 tries = 504 attempts
        // per chunk within 5 blocks horizontally. Only the air check applies here, with no podzol
        // exclusion.
        context.register(JURASSIC_FERN_PLACED, new PlacedFeature(cfg.getOrThrow(JURASSIC_FERN), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(42), CountPlacement.of(12), RandomOffsetPlacement.ofTriangle(5, SCATTER_HEIGHT), onlyInAir())));
        // This plant and the three lush plants below share 22 × 12 = 264 attempts per chunk with a
        // horizontal spread of 6.
        context.register(NIPA_BURTINII_PLACED, new PlacedFeature(cfg.getOrThrow(NIPA_BURTINII), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(22), CountPlacement.of(12), RandomOffsetPlacement.ofTriangle(6, SCATTER_HEIGHT), onlyInAir())));
        context.register(JURASSIC_LUSH_GRASS_PLACED, new PlacedFeature(cfg.getOrThrow(JURASSIC_LUSH_GRASS), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(22), CountPlacement.of(12), RandomOffsetPlacement.ofTriangle(6, SCATTER_HEIGHT), onlyInAir())));
        context.register(JURASSIC_LUSH_GRASS_TALL_PLACED, new PlacedFeature(cfg.getOrThrow(JURASSIC_LUSH_GRASS_TALL), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(22), CountPlacement.of(12), RandomOffsetPlacement.ofTriangle(6, SCATTER_HEIGHT), onlyInAir())));
        context.register(JURASSIC_LUSH_FERN_LARGE_PLACED, new PlacedFeature(cfg.getOrThrow(JURASSIC_LUSH_FERN_LARGE), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(22), CountPlacement.of(12), RandomOffsetPlacement.ofTriangle(6, SCATTER_HEIGHT), onlyInAir())));
        context.register(JURASSIC_LUSH_FERN_PLACED, new PlacedFeature(cfg.getOrThrow(JURASSIC_LUSH_FERN), Util.copyAndAdd(VegetationPlacements.worldSurfaceSquaredWithCount(22), CountPlacement.of(12), RandomOffsetPlacement.ofTriangle(6, SCATTER_HEIGHT), onlyInAir())));
        // Each chunk has about a 1-in-6 chance of one rock-vein attempt, placed at a y chosen
        // uniformly from 0 to 128, then spread within the chunk and biome-filtered by
        // orePlacement.
        context.register(JURASSIC_ROCK_PLACED, new PlacedFeature(
                cfg.getOrThrow(JURASSIC_ROCK),
                rareOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(128)))
        ));
    }

    /**
     * Keeps a position only if the block there is air, so scattered plants never replace an
     * existing block.
     */
    private static BlockPredicateFilter onlyInAir() {
        return BlockPredicateFilter.forPredicate(BlockPredicate.ONLY_IN_AIR_PREDICATE);
    }

    /**
     * Like onlyInAir, but also rejects the position when the block directly below (offset 0, -1,
     * 0) is the given block; with PODZOL it keeps the plant from landing on podzol.
     */
    private static BlockPredicateFilter onlyInAirAbove(Block avoid) {
        return BlockPredicateFilter.forPredicate(BlockPredicate.allOf(
                BlockPredicate.ONLY_IN_AIR_PREDICATE,
                BlockPredicate.not(BlockPredicate.matchesBlocks(Direction.DOWN.getUnitVec3i(), avoid))
        ));
    }

    /**
     * Builds a configured-feature key from the name via LostInTime.createID; passing the same name
     * to placed gives a separate key because the registry differs.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> configured(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, LostInTime.createID(name));
    }

    public static ResourceKey<PlacedFeature> placed(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, LostInTime.createID(name));
    }

    /**
     * Builds the shared ore chain in a fixed order: the frequency modifier (a count or a rarity
     * chance), then a random x/z in the chunk, then the height from heightRange, then the biome
     * check.
     */
    private static List<PlacementModifier> orePlacement(PlacementModifier frequencyModifier, PlacementModifier heightRange) {
        return List.of(
                frequencyModifier,
                InSquarePlacement.spread(),
                heightRange,
                BiomeFilter.biome()
        );
    }

    /**
     * Gives a fixed number of ore attempts per chunk; for example, count 4 yields 4 positions
     * before the biome filter.
     */
    private static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange) {
        return orePlacement(CountPlacement.of(count), heightRange);
    }

    /**
     * RarityFilter.onAverageOnceEvery(rarity) keeps the single incoming position with probability
     * 1/rarity, so rarity 6 gives about one vein attempt every six chunks.
     */
    private static List<PlacementModifier> rareOrePlacement(int rarity, PlacementModifier heightRange) {
        return orePlacement(RarityFilter.onAverageOnceEvery(rarity), heightRange);
    }

    /**
     * The type parameters tie the configuration to the feature's own config type, so pairing, for
     * example, an OreConfiguration with a StackedPlantFeature fails to compile; the pair is then
     * written through currentContext under the given key.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            ResourceKey<ConfiguredFeature<?, ?>> key,
            F feature,
            FC configuration
    ) {
        currentContext.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
