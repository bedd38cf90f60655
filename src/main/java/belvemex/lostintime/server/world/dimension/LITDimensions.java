package belvemex.lostintime.server.world.dimension;

import belvemex.lostintime.server.world.jurassic.biome.JurassicBiomes;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

/**
 * Registers the {@code lostintime:jurassic} dimension type and level stem: an overworld-like
 * dimension whose terrain comes from {@link LITNoiseSettings#JURASSIC} and whose biomes are the
 * Jurassic ones.
 */
public class LITDimensions {
    /**
     * This list is filled only by key(). It holds exactly the keys created so far, in call order.
     */
    public static final List<ResourceKey<Level>> ALL = new ArrayList<>();

    public static final ResourceKey<Level> JURASSIC = key("jurassic");
    public static final ResourceKey<DimensionType> JURASSIC_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, JURASSIC.identifier());
    public static final ResourceKey<LevelStem> JURASSIC_STEM = ResourceKey.create(Registries.LEVEL_STEM, JURASSIC.identifier());

    private static final Climate.Parameter FULL = Climate.Parameter.span(-1.0F, 1.0F);
    /** Continentalness from the coast inward. */
    private static final Climate.Parameter INLAND = Climate.Parameter.span(-0.11F, 1.0F);
    private static final Climate.Parameter COAST = Climate.Parameter.span(-0.19F, -0.11F);

    private LITDimensions() {}

    public static void bootstrapDimensionTypes(BootstrapContext<DimensionType> context) {
        // Overworld-like: no fixed time, sky light, no ceiling, scale 1, overworld infiniburn, no
        // ambient light, monsters spawn at light 0 to 7 with no block light, the overworld skybox
        // and default cardinal light, no attributes of its own and no timelines. Minimum y and
        // height follow the noise shape, so the whole generated column is buildable.
        context.register(JURASSIC_TYPE, new DimensionType(
            false,
            true,
            false,
            1.0,
            LITNoiseSettings.SHAPE.minY(),
            LITNoiseSettings.SHAPE.height(),
            LITNoiseSettings.SHAPE.height(),
            BlockTags.INFINIBURN_OVERWORLD,
            0.0F,
            new DimensionType.MonsterSettings(UniformInt.of(0, 7), 0),
            DimensionType.Skybox.OVERWORLD,
            DimensionType.CardinalLightType.DEFAULT,
            EnvironmentAttributeMap.EMPTY,
            HolderSet.empty()));
    }

    public static void bootstrapLevelStems(BootstrapContext<LevelStem> context) {
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
        // Water biomes take any temperature and humidity and are placed by continentalness,
        // erosion and weirdness alone. A span counts as a match anywhere inside it, so the
        // oceans and the coast always win in their bands.
        MultiNoiseBiomeSource biomeSource = MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(List.of(
            water(biomes, JurassicBiomes.JURASSIC_DEEP_OCEAN, Climate.Parameter.span(-1.05F, -0.455F), FULL, FULL),
            water(biomes, JurassicBiomes.JURASSIC_OCEAN, Climate.Parameter.span(-0.455F, -0.19F), FULL, FULL),
            water(biomes, JurassicBiomes.JURASSIC_BEACH, COAST, Climate.Parameter.span(-1.0F, 0.0F), FULL),
            water(biomes, JurassicBiomes.JURASSIC_LAKE_SHORE, COAST, Climate.Parameter.span(0.0F, 1.0F), FULL),
            water(biomes, JurassicBiomes.JURASSIC_LAKE, Climate.Parameter.point(0.0F), Climate.Parameter.point(0.8F), FULL),
            water(biomes, JurassicBiomes.JURASSIC_RIVER, INLAND, FULL, Climate.Parameter.point(0.0F)),
            land(biomes, JurassicBiomes.JURASSIC_SAVANNAH, 0.95F, 0.35F, FULL),
            land(biomes, JurassicBiomes.JURASSIC_SCRUBLAND, 1.0F, 0.2F, FULL),
            land(biomes, JurassicBiomes.JURASSIC_DUNES, 1.0F, 0.0F, FULL),
            // Conifer forest and forest share a climate, as do marsh and floodplain; erosion
            // splits each pair: conifer forest and floodplain take -1 to 0, forest and marsh 0 to 1.
            land(biomes, JurassicBiomes.JURASSIC_CONIFER_FOREST, 0.85F, 0.55F, Climate.Parameter.span(-1.0F, 0.0F)),
            land(biomes, JurassicBiomes.JURASSIC_FOREST, 0.85F, 0.55F, Climate.Parameter.span(0.0F, 1.0F)),
            land(biomes, JurassicBiomes.JURASSIC_HIGHLAND_FOREST, 0.7F, 0.7F, FULL),
            land(biomes, JurassicBiomes.JURASSIC_GALLERY_FOREST, 0.9F, 0.85F, FULL),
            land(biomes, JurassicBiomes.JURASSIC_MARSH, 0.9F, 0.9F, Climate.Parameter.span(0.0F, 1.0F)),
            land(biomes, JurassicBiomes.JURASSIC_FLOODPLAIN, 0.9F, 0.9F, Climate.Parameter.span(-1.0F, 0.0F)),
            land(biomes, JurassicBiomes.JURASSIC_ALLUVIAL_PLAIN, 0.95F, 0.4F, FULL))));

        context.register(JURASSIC_STEM, new LevelStem(
            context.lookup(Registries.DIMENSION_TYPE).getOrThrow(JURASSIC_TYPE),
            new NoiseBasedChunkGenerator(biomeSource, context.lookup(Registries.NOISE_SETTINGS).getOrThrow(LITNoiseSettings.JURASSIC))));
    }

    private static Pair<Climate.ParameterPoint, Holder<Biome>> water(HolderGetter<Biome> biomes, ResourceKey<Biome> biome, Climate.Parameter continentalness, Climate.Parameter erosion, Climate.Parameter weirdness) {
        return Pair.of(Climate.parameters(FULL, FULL, continentalness, erosion, Climate.Parameter.point(0.0F), weirdness, 0.0F), biomes.getOrThrow(biome));
    }

    /**
     * Land biomes sit at their own temperature and downfall, stretched over the noise range: 0.7
     * to 1.0 temperature and 0 to 1 downfall both map to -1 to 1. Savannah at 0.95/0.35 sits at
     * 0.67/-0.3.
     */
    private static Pair<Climate.ParameterPoint, Holder<Biome>> land(HolderGetter<Biome> biomes, ResourceKey<Biome> biome, float temperature, float downfall, Climate.Parameter erosion) {
        return Pair.of(Climate.parameters(
            Climate.Parameter.point((temperature - 0.85F) / 0.15F),
            Climate.Parameter.point(downfall * 2.0F - 1.0F),
            INLAND,
            erosion,
            Climate.Parameter.point(0.0F),
            FULL,
            0.0F), biomes.getOrThrow(biome));
    }

    public static ResourceKey<Level> key(String name) {
        ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("lostintime", name));
        ALL.add(key);
        return key;
    }
}
