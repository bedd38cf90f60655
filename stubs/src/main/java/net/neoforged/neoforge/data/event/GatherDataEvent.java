// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.data.event;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class GatherDataEvent extends Event implements IModBusEvent {
    private final PackOutput output;
    /**
     * This future completes only in createDatapackRegistryObjects, whereas NeoForge always
     * supplies a registry lookup to lookup-based providers.
     */
    private final CompletableFuture<HolderLookup.Provider> lookupProvider = new CompletableFuture<>();
    private final List<DataProvider> providers = new ArrayList<>();

    /**
     * Takes just an output folder; NeoForge builds the event from the mod container, data
     * generator and its settings.
     */
    protected GatherDataEvent(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public void createProvider(DataProviderFromOutput<?> factory) {
        providers.add(factory.create(output));
    }

    public void createProvider(DataProviderFromOutputLookup<?> factory) {
        providers.add(factory.create(output, lookupProvider));
    }

    public void createDatapackRegistryObjects(RegistrySetBuilder builder) {
        HolderLookup.Provider lookup = builder.build();
        lookupProvider.complete(lookup);
        providers.add(new DataProvider() {
            public void run() {
                lookup.listRegistryKeys().forEach(registry -> {
                    PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, registry.identifier().getPath());
                    lookup.lookupOrThrow(cast(registry)).listElements()
                            .forEach(ref -> DataProvider.saveStable(DataProvider.plain(ref.value()), paths.json(ref.key().identifier())));
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static ResourceKey<? extends Registry<Object>> cast(ResourceKey<? extends Registry<?>> key) {
        return (ResourceKey<? extends Registry<Object>>) key;
    }

    public void runProviders() {
        for (DataProvider provider : providers) provider.run();
    }

    @FunctionalInterface
    public interface DataProviderFromOutput<T extends DataProvider> {
        T create(PackOutput output);
    }

    @FunctionalInterface
    public interface DataProviderFromOutputLookup<T extends DataProvider> {
        T create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider);
    }

    public static class Client extends GatherDataEvent {
        public Client(Path outputFolder) {
            super(outputFolder);
        }
    }
}
