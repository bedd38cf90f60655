/*
 * Creates the mod's biome keys and bootstraps biome definitions for data generation. key() builds
 * a lostintime biome key and records it in ALL, while bootstrapBiomes looks up the placed features
 * and carvers and passes them to the Jurassic biome bootstrap.
 */
package belvemex.lostintime.server.world;

import belvemex.lostintime.server.world.jurassic.biome.JurassicBiomes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class LITBiomes {
    public static final List<ResourceKey<Biome>> ALL = new ArrayList<>();

    public static void bootstrapBiomes(BootstrapContext<Biome> context) {
        HolderGetter<PlacedFeature> features = context.lookup(Registries.PLACED_FEATURE);
        HolderGetter<ConfiguredWorldCarver<?>> carvers = context.lookup(Registries.CONFIGURED_CARVER);

        JurassicBiomes.bootstrapJurassic(context, features, carvers);
    }

    public static ResourceKey<Biome> key(String name) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("lostintime", name));
        // Every call appends, so calling key twice with the same name leaves two equal keys in
        // ALL.
        ALL.add(key);
        return key;
    }
}
