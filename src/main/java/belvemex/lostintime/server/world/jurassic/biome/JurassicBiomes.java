/*
 * Builds the Jurassic biome definitions and registers each one under a fixed resource key.
 * bootstrapJurassic is the entry point: it receives the bootstrap context and the lookups for
 * placed features and carvers, then calls one private factory per biome. Each factory starts from
 * a shared generation builder, using baseGeneration for the watery biomes or landGeneration for
 * the land ones, and adds its own vanilla and mod features. It then fills a weighted spawn list,
 * mostly through addSpawn, and finishes with base(), which supplies climate, sky and fog and the
 * default colors. Ocean and deep ocean share one factory, chosen by a boolean flag.
 */
package belvemex.lostintime.server.world.jurassic.biome;

import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;
import belvemex.lostintime.server.world.LITBiomes;
import belvemex.lostintime.server.world.LITFeatures;
import belvemex.lostintime.server.world.jurassic.JurassicGenericProperties;

import net.minecraft.core.HolderGetter;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.biome.OverworldBiomes;
import net.minecraft.data.worldgen.placement.AquaticPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds only static keys and static factory methods, with no state between calls, so building the
 * same biome twice gives equal settings from the same lookups.
 */
public class JurassicBiomes {
    /**
     * Keys come from LITBiomes.key and are only names. Nothing exists under a key until
     * bootstrapJurassic registers a Biome for it, so each key added here also needs a register
     * call there.
     */
    public static final ResourceKey<Biome> JURASSIC_SAVANNAH = LITBiomes.key("jurassic_savannah");
    public static final ResourceKey<Biome> JURASSIC_SCRUBLAND = LITBiomes.key("jurassic_scrubland");
    public static final ResourceKey<Biome> JURASSIC_DUNES = LITBiomes.key("jurassic_dunes");

    /**
     * Both forest keys are registered in bootstrapJurassic, but in a different order from how they
     * are declared here; declaration order has no effect.
     */
    public static final ResourceKey<Biome> JURASSIC_CONIFER_FOREST = LITBiomes.key("jurassic_conifer_forest");
    public static final ResourceKey<Biome> JURASSIC_FOREST = LITBiomes.key("jurassic_forest");

    /**
     * The highland and gallery forests have no heading comment of their own, and their factories
     * appear further down next to coniferForest.
     */
    public static final ResourceKey<Biome> JURASSIC_HIGHLAND_FOREST = LITBiomes.key("jurassic_highland_forest");
    public static final ResourceKey<Biome> JURASSIC_GALLERY_FOREST = LITBiomes.key("jurassic_gallery_forest");

    /**
     * Only the marsh and floodplain factories set the swamp colour block; the marsh key itself
     * carries no settings.
     */
    public static final ResourceKey<Biome> JURASSIC_MARSH = LITBiomes.key("jurassic_marsh");

    /**
     * These four keys cover the shore and water biomes. The ocean pair differs only through the
     * deep flag passed to ocean().
     */
    public static final ResourceKey<Biome> JURASSIC_BEACH = LITBiomes.key("jurassic_beach");
    public static final ResourceKey<Biome> JURASSIC_RIVER = LITBiomes.key("jurassic_river");
    public static final ResourceKey<Biome> JURASSIC_OCEAN = LITBiomes.key("jurassic_ocean");
    public static final ResourceKey<Biome> JURASSIC_DEEP_OCEAN = LITBiomes.key("jurassic_deep_ocean");

    /**
     * These four keys are registered together as region biomes after the ocean pair; the factories
     * for them sit at the end of the class.
     */
    public static final ResourceKey<Biome> JURASSIC_ALLUVIAL_PLAIN = LITBiomes.key("jurassic_alluvial_plain");
    public static final ResourceKey<Biome> JURASSIC_FLOODPLAIN = LITBiomes.key("jurassic_floodplain");
    public static final ResourceKey<Biome> JURASSIC_LAKE_SHORE = LITBiomes.key("jurassic_lake_shore");
    public static final ResourceKey<Biome> JURASSIC_LAKE = LITBiomes.key("jurassic_lake");

    //Load JURASSIC Biomes
    public static void bootstrapJurassic(BootstrapContext<Biome> context, HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        //Savannah
        context.register(JURASSIC_SAVANNAH, savannah(placements, carvers));
        //Scrubland
        context.register(JURASSIC_SCRUBLAND, scrubland(placements, carvers));
        //Desert
        context.register(JURASSIC_DUNES, dunes(placements, carvers));
        //Coniferous
        context.register(JURASSIC_CONIFER_FOREST, coniferForest(placements, carvers));
        // Registered under the coniferous heading although highlandForest adds sequoia and
        // galleryForest adds ginkgo with sparse jungle trees; the heading does not describe their
        // features.
        context.register(JURASSIC_HIGHLAND_FOREST, highlandForest(placements, carvers));
        context.register(JURASSIC_GALLERY_FOREST, galleryForest(placements, carvers));
        //Mixed Woodland/Sparse Forest
        context.register(JURASSIC_FOREST, forest(placements, carvers));
        //Swamp
        context.register(JURASSIC_MARSH, marsh(placements, carvers));

        //Beach
        context.register(JURASSIC_BEACH, beach(placements, carvers));
        //River
        context.register(JURASSIC_RIVER, river(placements, carvers));
        // The flag false adds warm seagrass and sea pickles. The flag true below swaps in deep
        // warm seagrass and leaves the pickles out, while spawns and climate stay identical.
        context.register(JURASSIC_OCEAN, ocean(placements, carvers, false));
        context.register(JURASSIC_DEEP_OCEAN, ocean(placements, carvers, true));

        //Region Biomes
        //Alluvial Plain
        context.register(JURASSIC_ALLUVIAL_PLAIN, alluvialPlain(placements, carvers));
        //Floodplain
        context.register(JURASSIC_FLOODPLAIN, floodplain(placements, carvers));
        //Lake Shore (The area around the edge of a lake)
        context.register(JURASSIC_LAKE_SHORE, lakeShore(placements, carvers));
        //Lake
        context.register(JURASSIC_LAKE, lake(placements, carvers));
    }

    //Biome Generators
    //Savannah
    private static Biome savannah(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Non-arid land generation, so this savannah gets the cycad, fern and lush grass layer
        // plus the Jurassic rock ore feature before the vanilla savanna trees are added.
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addSavannaTrees(generation);
        BiomeDefaultFeatures.addDefaultFlowers(generation);
        BiomeDefaultFeatures.addFossilDecoration(generation);

        // Unlike the other factories, this list is built directly instead of through addSpawn, so
        // all three entries are forced into MobCategory.CREATURE whatever category their
        // properties report. With weights 2, 2 and 4 in one category, a pick lands on Dimorphodon
        // 4 out of 8 times, on average. No fish are listed here.
        MobSpawnSettings mobs = new MobSpawnSettings.Builder()
                .addSpawn(MobCategory.CREATURE, 2, new MobSpawnSettings.SpawnerData(LITEntities.TORVOSAURUS.getType(), 1, 1))
                .addSpawn(MobCategory.CREATURE, 2, new MobSpawnSettings.SpawnerData(LITEntities.APATOSAURUS.getType(), 2, 4))
                .addSpawn(MobCategory.CREATURE, 4, new MobSpawnSettings.SpawnerData(LITEntities.DIMORPHODON.getType(), 4, 4))
                .build();

        // No specialEffects call follows, so this biome keeps the Jurassic water, foliage and
        // grass colours set by base. Only the temperature 0.95 and the downfall 0.35 are specific
        // to it.
        return base(0.95F, 0.35F)
                .mobSpawnSettings(mobs)
                .generationSettings(generation.build())
                .build();
    }

    //Scrubland
    private static Biome scrubland(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Arid generation: dayvaultia replaces the cycads, ferns and lush grasses. The desert
        // vegetation, ferns and badland grass below still add vanilla plants on top.
        BiomeGenerationSettings.Builder generation = landGeneration(true, placements, carvers);

        BiomeDefaultFeatures.addDesertVegetation(generation);
        BiomeDefaultFeatures.addFerns(generation);
        BiomeDefaultFeatures.addBadlandGrass(generation);
        BiomeDefaultFeatures.addFossilDecoration(generation);

        // From here on spawns go through addSpawn, which files each entry under the category its
        // properties report. A weight only competes with other entries in that same category. For
        // example, Dryosaurus at 5 against Dilophosaurus at 1 makes Dryosaurus five times as
        // likely whenever both share a category.
        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.DILOPHOSAURUS, 1, 1, 4);
        addSpawn(mobs, LITEntities.DRYOSAURUS, 5, 1, 2);
        addSpawn(mobs, LITEntities.DIMORPHODON, 2, 1, 2);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // Calling specialEffects after base replaces the whole effects block that base set. That
        // is why the water colour is given again here even though it is the same Jurassic value
        // base uses.
        return base(1.0F, 0.2F)
                .specialEffects((new BiomeSpecialEffects.Builder())
                        .waterColor(JurassicGenericProperties.JURASSIC_WATER_COLOR)
                        .foliageColorOverride(7240762)
                        .grassColorOverride(9737802)
                        .build())
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    //Dunes
    private static Biome dunes(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Also arid, so dunes get the dayvaultia pair and the Jurassic rock, but no lush plant
        // layer.
        BiomeGenerationSettings.Builder generation = landGeneration(true, placements, carvers);

        BiomeDefaultFeatures.addDesertVegetation(generation);
        BiomeDefaultFeatures.addDesertExtraDecoration(generation);
        BiomeDefaultFeatures.addFossilDecoration(generation);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.ALLOSAURUS, 3, 1, 2);
        addSpawn(mobs, LITEntities.NANOSAURUS, 3, 1, 2);
        addSpawn(mobs, LITEntities.RHAMPHORHYNCHUS, 5, 2, 4);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // hasPrecipitation(false) comes after base, which set it to true, so the later call wins
        // and no rain or snow falls here. Downfall 0.0 matches this.
        return base(1.0F, 0.0F).hasPrecipitation(false)
                .specialEffects((new BiomeSpecialEffects.Builder())
                        .waterColor(JurassicGenericProperties.JURASSIC_WATER_COLOR)
                        .foliageColorOverride(8160580)
                        .grassColorOverride(10722389)
                        .build())
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    //Coniferous Forest
    private static Biome coniferForest(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Non-arid land generation. The araucaria trees added below go into the
        // LOCAL_MODIFICATIONS step, which runs before the VEGETAL_DECORATION step holding the
        // cycads and ferns, so the trees are placed first in each chunk.
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addDefaultMushrooms(generation);
        generation.addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, LITFeatures.ARAUCARIA_PLACED);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.CAMPTOSAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.DILOPHOSAURUS, 1, 1, 4);
        addSpawn(mobs, LITEntities.GARGOYLEOSAURUS, 1, 1, 4);
        addSpawn(mobs, LITEntities.TANYCOLAGREUS, 1, 1, 4);
        addSpawn(mobs, LITEntities.AGILISAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // Same temperature and downfall as forest(), so both get the same sky colour from base.
        return base(0.85F, 0.55F)
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    /**
     * Cooler and wetter than the other forests at 0.7 and 0.7, which also gives it a different sky
     * colour in base. Mossy stone blocks and sequoia trees are added to the shared land layer.
     */
    private static Biome highlandForest(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addDefaultMushrooms(generation);
        BiomeDefaultFeatures.addMossyStoneBlock(generation);
        generation.addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, LITFeatures.SEQUOIA_PLACED);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.CAMPTOSAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.ALLOSAURUS, 1, 1, 2);
        addSpawn(mobs, LITEntities.HATZEGOPTERYX, 1, 1, 2);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // Of all the climates here, 0.7 is the lowest temperature, and base feeds it into
        // calculateSkyColor.
        return base(0.7F, 0.7F)
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    /**
     * Builds the wettest forest, at downfall 0.85. It combines sparse jungle trees, vines and warm
     * flowers with ginkgo placed in the earlier LOCAL_MODIFICATIONS step, and adds the fire
     * attribute below.
     */
    private static Biome galleryForest(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addSparseJungleTrees(generation);
        BiomeDefaultFeatures.addJungleVines(generation);
        BiomeDefaultFeatures.addWarmFlowers(generation);
        BiomeDefaultFeatures.addDefaultMushrooms(generation);
        generation.addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, LITFeatures.GINKGO_PLACED);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.AGILISAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.MYMOORAPELTA, 2, 1, 1);
        addSpawn(mobs, LITEntities.ARCHEOPTERYX, 3, 1, 2);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // Sets INCREASED_FIRE_BURNOUT to true for this biome only. Every other biome keeps
        // whatever the attribute defaults to, since base does not set it.
        return base(0.9F, 0.85F)
                .setAttribute(EnvironmentAttributes.INCREASED_FIRE_BURNOUT, true)
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    //Mixed Forest
    private static Biome forest(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Mixed forest combines both tree features in the same step. Features within one step are
        // placed in the order they were added, so araucaria goes down before ginkgo in each chunk.
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addDefaultMushrooms(generation);
        generation.addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, LITFeatures.ARAUCARIA_PLACED);
        generation.addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, LITFeatures.GINKGO_PLACED);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.CAMPTOSAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.DILOPHOSAURUS, 1, 1, 4);
        addSpawn(mobs, LITEntities.AGILISAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.MYMOORAPELTA, 2, 1, 1);
        addSpawn(mobs, LITEntities.ARCHEOPTERYX, 3, 1, 2);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        return base(0.85F, 0.55F)
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    //Swamp
    private static Biome marsh(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Non-arid land generation plus swamp vegetation, so marsh ground carries both the
        // Jurassic lush plants and vanilla swamp plants. Swamp seagrass is added separately in the
        // vegetation step.
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addSwampVegetation(generation);
        BiomeDefaultFeatures.addSwampExtraVegetation(generation);
        BiomeDefaultFeatures.addFossilDecoration(generation);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_SWAMP);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.BISHANOPLIOSAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.HATZEGOPTERYX, 1, 1, 4);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // Replaces the default effects block with the swamp colour set. Any colour left out here
        // would not be inherited from base, so all three are given. The floodplain uses the same
        // three values.
        return base(0.9F, 0.9F)
                .specialEffects((new BiomeSpecialEffects.Builder())
                        .waterColor(5599295)
                        .foliageColorOverride(5139246)
                        .grassColorOverride(6585142)
                        .build())
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    //Beach
    private static Biome beach(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Base generation only: no cycads, ferns or Jurassic rock, leaving the vanilla underground
        // layer plus fossils.
        BiomeGenerationSettings.Builder generation = baseGeneration(placements, carvers);

        BiomeDefaultFeatures.addFossilDecoration(generation);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.RHAMPHORHYNCHUS, 4, 2, 5);
        addSpawn(mobs, LITEntities.HYBODUS, 4, 1, 3);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        return base(0.95F, 0.4F)
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    //River
    private static Biome river(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // River uses non-arid land generation even though it is water. Its banks therefore get the
        // lush plant layer and Jurassic rock, along with water trees, neocalamites and river
        // seagrass.
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addWaterTrees(generation);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.NEOCALAMITES_PLACED);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_RIVER);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.BISHANOPLIOSAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        return base(0.9F, 0.6F)
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    /**
     * The deep flag changes only the vegetation: it picks the seagrass variant and skips sea
     * pickles. Generation starts from baseGeneration, so no land plants or Jurassic rock are
     * added.
     */
    private static Biome ocean(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers, boolean deep) {
        BiomeGenerationSettings.Builder generation = baseGeneration(placements, carvers);

        // The seagrass feature is chosen by the ternary, while the warm ocean vegetation on the
        // next line is added for both depths.
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, deep ? AquaticPlacements.SEAGRASS_DEEP_WARM : AquaticPlacements.SEAGRASS_WARM);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.WARM_OCEAN_VEGETATION);
        if (!deep) {
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEA_PICKLE);
        }

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.GYRODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.ICHTYOSAURUS, 4, 1, 3);
        addSpawn(mobs, LITEntities.HYBODUS, 4, 1, 3);

        // Both ocean variants share temperature 0.9 and downfall 0.5, so they also share sky
        // colour and keep the default colours from base.
        return base(0.9F, 0.5F)
                .generationSettings(generation.build())
                .mobSpawnSettings(mobs.build())
                .build();
    }

    //Region Biomes
    //ALLUVIAL PLAIN
    private static Biome alluvialPlain(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Same feature set as savannah(), but spawns go through addSpawn, so the categories come
        // from each entity's properties rather than being fixed to CREATURE.
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addSavannaTrees(generation);
        BiomeDefaultFeatures.addDefaultFlowers(generation);
        BiomeDefaultFeatures.addFossilDecoration(generation);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        // Weight 1 with a group size of exactly 1 makes Yangchuanosaurus the rarest and always
        // solitary entry in this list.
        addSpawn(mobs, LITEntities.YANGCHUANOSAURUS, 1, 1, 1);
        addSpawn(mobs, LITEntities.MAMENCHISAURUS, 3, 1, 2);
        addSpawn(mobs, LITEntities.XIAOSAURUS, 3, 1, 2);
        addSpawn(mobs, LITEntities.AGILISAURUS, 5, 2, 4);
        addSpawn(mobs, LITEntities.GYRODUS, 4, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        return base(0.95F, 0.4F)
                .mobSpawnSettings(mobs.build())
                .generationSettings(generation.build())
                .build();
    }
    //FLOODPLAIN
    private static Biome floodplain(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Land generation with swamp extras, neocalamites, ferns, fossils and swamp seagrass, so
        // the floodplain looks like the marsh but without the full swamp vegetation set.
        BiomeGenerationSettings.Builder generation = landGeneration(false, placements, carvers);

        BiomeDefaultFeatures.addSwampExtraVegetation(generation);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.NEOCALAMITES_PLACED);
        BiomeDefaultFeatures.addFerns(generation);
        BiomeDefaultFeatures.addFossilDecoration(generation);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_SWAMP);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.MAMENCHISAURUS, 1, 1, 2);
        addSpawn(mobs, LITEntities.XIAOSAURUS, 1, 1, 2);
        addSpawn(mobs, LITEntities.AGILISAURUS, 3, 1, 2);
        addSpawn(mobs, LITEntities.MYMOORAPELTA, 2, 1, 1);
        addSpawn(mobs, LITEntities.BISHANOPLIOSAURUS, 3, 1, 2);
        addSpawn(mobs, LITEntities.GYRODUS, 4, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // Copies the marsh's climate and colour block exactly. A change to the marsh colours needs
        // the same change here, or the two biomes will no longer match.
        return base(0.9F, 0.9F)
                .specialEffects((new BiomeSpecialEffects.Builder())
                        .waterColor(5599295)
                        .foliageColorOverride(5139246)
                        .grassColorOverride(6585142)
                        .build())
                .mobSpawnSettings(mobs.build())
                .generationSettings(generation.build())
                .build();
    }

    /**
     * Builds the ring around a lake from base generation only, adding neocalamites and fossils. No
     * lush land plants or Jurassic rock are placed.
     */
    private static Biome lakeShore(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        BiomeGenerationSettings.Builder generation = baseGeneration(placements, carvers);

        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.NEOCALAMITES_PLACED);
        BiomeDefaultFeatures.addFossilDecoration(generation);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.GYRODUS, 4, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.RHAMPHORHYNCHUS, 4, 2, 5);

        return base(0.95F, 0.45F)
                .mobSpawnSettings(mobs.build())
                .generationSettings(generation.build())
                .build();
    }
    //LAKE
    private static Biome lake(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Lake generation adds river seagrass and sea pickles on top of base generation, like a
        // shallow ocean but without warm ocean vegetation.
        BiomeGenerationSettings.Builder generation = baseGeneration(placements, carvers);

        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_RIVER);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEA_PICKLE);

        MobSpawnSettings.Builder mobs = new MobSpawnSettings.Builder();
        addSpawn(mobs, LITEntities.BISHANOPLIOSAURUS, 4, 1, 4);
        addSpawn(mobs, LITEntities.GYRODUS, 4, 2, 5);
        addSpawn(mobs, LITEntities.ASPIDORHYNCHUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CATURUS, 5, 2, 5);
        addSpawn(mobs, LITEntities.CERATODUS, 5, 2, 5);

        // This block sets its own water colour but reuses the Jurassic foliage and ground cover
        // constants. Those have to be listed again, because this call replaces the block set by
        // base.
        return base(0.9F, 0.6F)
                .specialEffects((new BiomeSpecialEffects.Builder())
                        .waterColor(4156258)
                        .foliageColorOverride(JurassicGenericProperties.JURASSIC_FOLIAGE_COLOR)
                        .grassColorOverride(JurassicGenericProperties.JURASSIC_GROUND_COVER_COLOR)
                        .build())
                .mobSpawnSettings(mobs.build())
                .generationSettings(generation.build())
                .build();
    }

    //Miscellaneous Methods For Biome Generation Methods
    private static void addSpawn(MobSpawnSettings.Builder settings, ExtinctEntityProperties<?> animal, int weight, int min, int max) {
        // Takes the category from the properties, so the entry goes into whatever spawn category
        // the entity declares. min and max are the group size per spawn attempt, passed unchanged
        // to SpawnerData.
        settings.addSpawn(animal.getCategory(), weight, new MobSpawnSettings.SpawnerData(animal.getType(), min, max));
    }

    /**
     * The shared vanilla underground layer used by every biome in this class: carvers and lakes,
     * crystal formations, monster rooms, underground variety, springs, ores and soft disks. The
     * call order sets the order within each step.
     */
    private static BiomeGenerationSettings.Builder baseGeneration(HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        BiomeGenerationSettings.Builder generation = new BiomeGenerationSettings.Builder(placements, carvers);

        BiomeDefaultFeatures.addDefaultCarversAndLakes(generation);
        BiomeDefaultFeatures.addDefaultCrystalFormations(generation);
        BiomeDefaultFeatures.addDefaultMonsterRoom(generation);
        BiomeDefaultFeatures.addDefaultUndergroundVariety(generation);
        BiomeDefaultFeatures.addDefaultSprings(generation);
        BiomeDefaultFeatures.addDefaultOres(generation);
        BiomeDefaultFeatures.addDefaultSoftDisks(generation);

        return generation;
    }

    //Arid biomes get dayvaultia instead of the cycads, ferns and lush grasses
    private static BiomeGenerationSettings.Builder landGeneration(boolean isArid, HolderGetter<PlacedFeature> placements, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Every land biome goes through baseGeneration first, so the underground layer is
        // identical for land and water biomes.
        BiomeGenerationSettings.Builder generation = baseGeneration(placements, carvers);

        // isArid false adds nine surface plant features, and true adds only the two dayvaultia
        // features. Both branches then fall through to the rock feature below.
        if (!isArid) {
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.CYCAD_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.ZAMITES_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.CYCADEOIDEA_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.JURASSIC_FERN_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.NIPA_BURTINII_PLACED);

            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.JURASSIC_LUSH_FERN_LARGE_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.JURASSIC_LUSH_FERN_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.JURASSIC_LUSH_GRASS_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.JURASSIC_LUSH_GRASS_TALL_PLACED);
        }
        else {
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.DAYVAULTIA_PLACED);
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, LITFeatures.DAYVAULTIA_TALL_PLACED);
        }

        // Jurassic rock is added in both branches, so every land biome gets it and the biomes
        // built only from baseGeneration do not.
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, LITFeatures.JURASSIC_ROCK_PLACED);

        return generation;
    }

    /**
     * Common starting builder. It turns on precipitation, sets the given climate, and sets the sky
     * colour from temperature, so for example 0.7 and 1.0 give different skies. It also sets fixed
     * Jurassic fog colours and default effects. The EMPTY spawn settings are a placeholder, and
     * every factory here replaces them.
     */
    private static Biome.BiomeBuilder base (float temperature, float downfall) {
        return (new Biome.BiomeBuilder()).hasPrecipitation(true).temperature(temperature).downfall(downfall).mobSpawnSettings(MobSpawnSettings.EMPTY)
                .setAttribute(EnvironmentAttributes.SKY_COLOR, OverworldBiomes.calculateSkyColor(temperature))
                .setAttribute(EnvironmentAttributes.FOG_COLOR, JurassicGenericProperties.JURASSIC_FOG_COLOR)
                .setAttribute(EnvironmentAttributes.WATER_FOG_COLOR, JurassicGenericProperties.JURASSIC_WATER_FOG_COLOR)
                .specialEffects((new BiomeSpecialEffects.Builder())
                .waterColor(JurassicGenericProperties.JURASSIC_WATER_COLOR)
                .foliageColorOverride(JurassicGenericProperties.JURASSIC_FOLIAGE_COLOR)
                .grassColorOverride(JurassicGenericProperties.JURASSIC_GROUND_COVER_COLOR)
                .build());
    }
}
