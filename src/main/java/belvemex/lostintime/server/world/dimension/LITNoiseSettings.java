/*
 * Registers the jurassic noise-generator settings during registry bootstrap. These pair a fixed
 * shape with the router from JurassicNoiseRouter and the surface rules from JurassicSurfaceRules,
 * each built from the context's registry lookups. One sea level value feeds both the surface rules
 * and the generator.
 */
package belvemex.lostintime.server.world.dimension;

import belvemex.lostintime.server.world.jurassic.dimension.JurassicNoiseRouter;
import belvemex.lostintime.server.world.jurassic.dimension.JurassicSurfaceRules;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;

/**
 * Registers the {@code lostintime:jurassic} noise-generator settings — the
 * dimension's terrain recipe.
 * <p>
 * Shape uses vanilla vertical bounds (Y -64..320).
 */
public class LITNoiseSettings {
    public static final ResourceKey<NoiseGeneratorSettings> JURASSIC = key("jurassic");
    /** Horizontal noise size 1, vertical noise size 2. */
    static final NoiseSettings SHAPE = NoiseSettings.create(-64, 384, 1, 2);
    private static final int SEA_LEVEL = 63;

    private LITNoiseSettings() {}

    public static void bootstrapNoiseSettings(BootstrapContext<NoiseGeneratorSettings> context) {
        // The trailing arguments set, in order: no spawn targets, the sea level, mobs not
        // disabled, aquifers on, ore veins on, and the legacy random source off.
        context.register(JURASSIC, new NoiseGeneratorSettings(
            SHAPE,
            Blocks.STONE.defaultBlockState(),
            Blocks.WATER.defaultBlockState(),
            JurassicNoiseRouter.jurassic(
                context.lookup(Registries.DENSITY_FUNCTION),
                context.lookup(Registries.NOISE)),
            JurassicSurfaceRules.jurassic(
                context.lookup(Registries.BIOME), SEA_LEVEL),
            List.of(),
            SEA_LEVEL,
            false,
            true,
            true,
            false));
    }

    public static ResourceKey<NoiseGeneratorSettings> key(String name) {
        return ResourceKey.create(Registries.NOISE_SETTINGS,
            Identifier.fromNamespaceAndPath("lostintime", name));
    }
}
