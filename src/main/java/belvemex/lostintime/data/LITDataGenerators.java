/*
 * Registers the mod's data generators when the client data-gathering event fires. It creates the
 * language, model, tag, data-map, recipe and block loot providers, then passes a registry set
 * builder so that features, biomes, structures, noise settings, dimension types and level stems
 * are produced as datapack registry objects.
 */
package belvemex.lostintime.data;

import belvemex.lostintime.data.client_providers.LITLanguageProvider;
import belvemex.lostintime.data.client_providers.LITModelProvider;
import belvemex.lostintime.data.server_providers.LITBlockLootProvider;
import belvemex.lostintime.data.server_providers.LITDataMapProvider;
import belvemex.lostintime.data.server_providers.LITRecipeProvider;
import belvemex.lostintime.data.server_providers.tags.LITBlockTagsProvider;
import belvemex.lostintime.data.server_providers.tags.LITEntityTypeTagsProvider;
import belvemex.lostintime.data.server_providers.tags.LITItemTagsProvider;
import belvemex.lostintime.server.world.LITBiomes;
import belvemex.lostintime.server.world.LITFeatures;
import belvemex.lostintime.server.world.LITStructures;
import belvemex.lostintime.server.world.dimension.LITDimensions;
import belvemex.lostintime.server.world.dimension.LITNoiseSettings;

import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "lostintime")
public class LITDataGenerators {
    /**
     * Each entry pairs a datapack registry with the bootstrap method that fills it. The builder
     * only runs these when it is handed to the event at the end of onGatherData.
     */
    public static final RegistrySetBuilder REGISTRY_SET = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, LITFeatures::bootstrapConfiguredFeatures)
            .add(Registries.PLACED_FEATURE, LITFeatures::bootstrapPlacedFeatures)
            .add(Registries.BIOME, LITBiomes::bootstrapBiomes)
            .add(Registries.STRUCTURE, LITStructures::bootstrapStructures)
            .add(Registries.STRUCTURE_SET, LITStructures::bootstrapStructureSets)
            .add(Registries.NOISE_SETTINGS, LITNoiseSettings::bootstrapNoiseSettings)
            .add(Registries.DIMENSION_TYPE, LITDimensions::bootstrapDimensionTypes)
            .add(Registries.LEVEL_STEM, LITDimensions::bootstrapLevelStems);

    /**
     * Only the client variant of the gather event is handled, so server-side output such as tags,
     * data maps, recipes and loot is registered here in the same pass.
     */
    @SubscribeEvent
    private static void onGatherData(GatherDataEvent.Client event) {
        event.createProvider(LITLanguageProvider::new);
        event.createProvider(LITModelProvider::new);

        event.createProvider(LITBlockTagsProvider::new);
        event.createProvider(LITItemTagsProvider::new);
        event.createProvider(LITEntityTypeTagsProvider::new);

        event.createProvider(LITDataMapProvider::new);
        event.createProvider(LITRecipeProvider.Runner::new);
        // The empty set means no loot table is listed as required. The single sub-provider
        // generates block loot tables validated against the block context parameter set.
        event.createProvider(
                (output, registries) -> new LootTableProvider(
                        output,
                        Set.of(),
                        List.of(new LootTableProvider.SubProviderEntry(LITBlockLootProvider::new, LootContextParamSets.BLOCK)),
                        registries)
        );

        // Runs the bootstrap methods of REGISTRY_SET and writes the resulting world-generation
        // entries into the generated datapack.
        event.createDatapackRegistryObjects(REGISTRY_SET);
    }
}
