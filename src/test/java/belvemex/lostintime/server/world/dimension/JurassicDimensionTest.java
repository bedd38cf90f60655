/*
 * Builds the data generator's registry set and checks the Jurassic dimension in it: the biome list
 * and settings, the level stem's noise generator and biome source, and sample values of the noise
 * router and its helper density functions. router binds constants into the router's named input
 * functions so that its outputs can be evaluated without noise. at samples any density function at
 * x 0, z 0.
 */
package belvemex.lostintime.server.world.dimension;

import static belvemex.lostintime.server.entity.LITEntities.*;
import static belvemex.lostintime.server.world.dimension.LITNoiseRouter.*;
import static belvemex.lostintime.server.world.jurassic.biome.JurassicBiomes.*;
import static net.minecraft.world.attribute.EnvironmentAttributes.INCREASED_FIRE_BURNOUT;
import static net.minecraft.world.level.levelgen.DensityFunctions.constant;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.LITDataGenerators;
import belvemex.lostintime.server.world.LITBiomes;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.biome.MobSpawnSettings.*;
import net.minecraft.world.level.levelgen.*;
import org.junit.jupiter.api.Test;

class JurassicDimensionTest {
    /**
     * Single-point context at x 0, z 0, so only y varies between samples.
     */
    static double at(DensityFunction f, int y) { return f.compute(new DensityFunction.SinglePointContext(0, y, 0)); }

    static HolderLookup.Provider built() throws Exception {
        TestGame.client();
        return LITDataGenerators.REGISTRY_SET.build();
    }

    /**
     * bindValue rebinds the holder behind each key in this provider, so the router read from the
     * same provider afterwards sees the constants. Each value is written as a double because the
     * cast to Double fails on an Integer.
     */
    static NoiseRouter router(HolderLookup.Provider p, double offset) {
        var df = p.lookupOrThrow(Registries.DENSITY_FUNCTION);
        for (var k : new Object[][] {{OFFSET, offset}, {FACTOR, 1.0}, {JAGGEDNESS, 1.0}, {ENTRANCES, -1.0}, {NOODLE, 9.0}, {SPAGHETTI_2D, 0.0}, {SPAGHETTI_ROUGHNESS, 0.0}, {PILLARS, 0.0}})
            df.getOrThrow((ResourceKey<DensityFunction>) k[0]).bindValue(constant((Double) k[1]));
        return p.lookupOrThrow(Registries.NOISE_SETTINGS).getOrThrow(LITNoiseSettings.JURASSIC).value().noiseRouter();
    }

    @Test
    void biomes() throws Exception {
        HolderLookup<Biome> b = built().lookupOrThrow(Registries.BIOME);
        // Set equality: the registry holds exactly the biomes in LITBiomes.ALL, none more or
        // fewer.
        assertEquals(Set.copyOf(LITBiomes.ALL), b.listElements().map(Holder.Reference::key).collect(Collectors.toSet()));
        Biome s = b.getOrThrow(JURASSIC_SAVANNAH).value(), d = b.getOrThrow(JURASSIC_DUNES).value();
        assertEquals(0.95F, s.temperature());
        assertEquals(0.35F, s.downfall());
        // List equality is order-sensitive: Torvosaurus weight 2 in groups of 1, Apatosaurus
        // weight 2 in groups of 2 to 4, Dimorphodon weight 4 in groups of 4.
        assertEquals(List.of(new WeightedSpawner(new SpawnerData(TORVOSAURUS.getType(), 1, 1), 2), new WeightedSpawner(new SpawnerData(APATOSAURUS.getType(), 2, 4), 2),
                new WeightedSpawner(new SpawnerData(DIMORPHODON.getType(), 4, 4), 4)), s.mobSettings().getMobs(MobCategory.CREATURE));
        assertTrue(s.hasPrecipitation());
        assertFalse(d.hasPrecipitation());
        assertEquals(true, b.getOrThrow(JURASSIC_GALLERY_FOREST).value().getAttribute(INCREASED_FIRE_BURNOUT));
        // The fire burnout attribute is set on the gallery forest and absent from the savannah.
        assertNull(s.getAttribute(INCREASED_FIRE_BURNOUT));
    }

    @Test
    void jurassicStem() throws Exception {
        var p = built();
        var gen = (NoiseBasedChunkGenerator) p.lookupOrThrow(Registries.LEVEL_STEM).getOrThrow(LITDimensions.JURASSIC_STEM).value().generator();
        assertEquals("lostintime:jurassic", gen.generatorSettings().unwrapKey().get().identifier().toString());
        var src = ((MultiNoiseBiomeSource) gen.getBiomeSource()).parameters().values();
        // 16 parameter points; the set check below needs each biome to own at least one of them.
        assertEquals(16, src.size());
        assertEquals(Set.copyOf(LITBiomes.ALL), src.stream().map(e -> e.getSecond().unwrapKey().get()).collect(Collectors.toSet()));
        var sav = src.stream().filter(e -> e.getSecond().is(JURASSIC_SAVANNAH)).findFirst().get().getFirst();
        assertEquals(0.67F, sav.temperature().min(), 0.01F);
        assertEquals(-0.3F, sav.humidity().max(), 1e-6F);
        assertEquals(0.74, at(router(p, 0.5).depth(), 128), 1e-9);
    }

    @Test
    void routerFigures() throws Exception {
        NoiseRouter r = router(built(), 0);
        // Y 78: surface 4 * (1.5 - 142/128) = 1.5625 takes the underground caves (-1), Y 79 the capped entrances (-5)
        assertEquals(-0.32 + Math.pow(0.64, 3) / 24, at(r.finalDensity(), 78), 1e-9);
        assertEquals(-0.5 + 1 / 24.0, at(r.finalDensity(), 79), 1e-9);
        // liftPeaks leaves a small value such as 0.05 unchanged.
        assertEquals(0.05, at(liftPeaks(constant(0.05)), 0), 1e-9);
        // With a factor of 1, heightGradient turns a positive input of 1 into 4 but leaves -1 as
        // it is.
        assertEquals(4.0, at(heightGradient(constant(1), constant(1)), 0));
        assertEquals(-1.0, at(heightGradient(constant(-1), constant(1)), 0));
        // Linear map from 1.5..-1.5 onto -64..320: 0 lies halfway, so -64 + 0.5 x 384 = 128.
        assertEquals(128.0, at(remap(constant(0), 1.5, -1.5, -64, 320), 0));
        // slide pulls 5 down to -0.078125 at Y 256 and to 0.1171875 at Y -64, but leaves it
        // unchanged at Y -40.
        assertEquals(-0.078125, at(slide(constant(5)), 256));
        assertEquals(0.1171875, at(slide(constant(5)), -64));
        assertEquals(5.0, at(slide(constant(5)), -40));
    }
}
