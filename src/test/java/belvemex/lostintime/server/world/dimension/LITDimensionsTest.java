package belvemex.lostintime.server.world.dimension;

import static belvemex.lostintime.server.world.dimension.LITNoiseRouter.*;
import static net.minecraft.world.level.levelgen.DensityFunctions.constant;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.LITDataGenerators;
import belvemex.lostintime.server.world.LITBiomes;
import belvemex.lostintime.server.world.jurassic.biome.JurassicBiomes;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunction.SinglePointContext;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseRouter;
import org.junit.jupiter.api.Test;

class LITDimensionsTest {
    static double at(DensityFunction f, int y) { return f.compute(new SinglePointContext(0, y, 0)); }

    static NoiseRouter router(HolderLookup.Provider p, double offset) {
        var df = p.lookupOrThrow(Registries.DENSITY_FUNCTION);
        for (var k : new Object[][] {{OFFSET, offset}, {FACTOR, 1.0}, {JAGGEDNESS, 1.0}, {ENTRANCES, -1.0}, {NOODLE, 9.0}, {SPAGHETTI_2D, 0.0}, {SPAGHETTI_ROUGHNESS, 0.0}, {PILLARS, 0.0}})
            df.getOrThrow((ResourceKey<DensityFunction>) k[0]).bindValue(constant((Double) k[1]));
        return p.lookupOrThrow(Registries.NOISE_SETTINGS).getOrThrow(LITNoiseSettings.JURASSIC).value().noiseRouter();
    }

    @Test
    void jurassicStem() throws Exception {
        TestGame.client();
        HolderLookup.Provider p = LITDataGenerators.REGISTRY_SET.build();
        NoiseBasedChunkGenerator gen = (NoiseBasedChunkGenerator) p.lookupOrThrow(Registries.LEVEL_STEM).getOrThrow(LITDimensions.JURASSIC_STEM).value().generator();
        assertEquals("lostintime:jurassic", gen.generatorSettings().unwrapKey().get().identifier().toString());
        var src = (MultiNoiseBiomeSource) gen.getBiomeSource();
        assertEquals(16, src.parameters().values().size());
        assertEquals(Set.copyOf(LITBiomes.ALL), src.possibleBiomes().stream().map(h -> h.unwrapKey().get()).collect(Collectors.toSet()));
        var sav = src.parameters().values().stream().filter(e -> e.getSecond().is(JurassicBiomes.JURASSIC_SAVANNAH)).findFirst().get().getFirst();
        assertEquals(0.67F, sav.temperature().min(), 0.01F);
        assertEquals(-0.3F, sav.humidity().max(), 1e-6F);
        assertEquals(0.74, at(router(p, 0.5).depth(), 128), 1e-9);
    }

    @Test
    void routerFigures() throws Exception {
        TestGame.client();
        NoiseRouter r = router(LITDataGenerators.REGISTRY_SET.build(), 0);
        // Y 78: surface 4 * (1.5 - 142/128) = 1.5625 takes the underground caves (-1), Y 79 the capped entrances (-5)
        assertEquals(-0.64 / 2 + Math.pow(0.64, 3) / 24, at(r.finalDensity(), 78), 1e-9);
        assertEquals(-0.5 + 1 / 24.0, at(r.finalDensity(), 79), 1e-9);
        assertEquals(0.05, at(liftPeaks(constant(0.05)), 0), 1e-9);
        assertEquals(4.0, at(heightGradient(constant(1), constant(1)), 0));
        assertEquals(-1.0, at(heightGradient(constant(-1), constant(1)), 0));
        assertEquals(128.0, at(remap(constant(0), 1.5, -1.5, -64, 320), 0));
        assertEquals(-0.078125, at(slide(constant(5)), 256));
        assertEquals(0.1171875, at(slide(constant(5)), -64));
        assertEquals(5.0, at(slide(constant(5)), -40));
    }
}
