// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.data.event;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class GatherDataEvent extends Event implements IModBusEvent {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider = new CompletableFuture<>();
    private final List<DataProvider> providers = new ArrayList<>();

    protected GatherDataEvent(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() { return output; }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }

    public List<DataProvider> getProviders() { return providers; }

    public <T extends DataProvider> T addProvider(T provider) {
        providers.add(provider);
        return provider;
    }

    public <T extends DataProvider> T createProvider(DataProviderFromOutput<T> factory) {
        return addProvider(factory.create(output));
    }

    public <T extends DataProvider> T createProvider(DataProviderFromOutputLookup<T> factory) {
        return addProvider(factory.create(output, lookupProvider));
    }

    public DataProvider createDatapackRegistryObjects(RegistrySetBuilder builder) {
        HolderLookup.Provider lookup = builder.build();
        lookupProvider.complete(lookup);
        return addProvider(new DataProvider() {
            public CompletableFuture<?> run(CachedOutput cache) {
                List<CompletableFuture<?>> writes = new ArrayList<>();
                lookup.listRegistryKeys().forEach(registry -> {
                    Identifier rid = registry.identifier();
                    String dir = rid.getNamespace().equals(Identifier.DEFAULT_NAMESPACE) ? rid.getPath() : rid.getNamespace() + "/" + rid.getPath();
                    PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, dir);
                    lookup.lookupOrThrow(cast(registry)).listElements()
                            .forEach(ref -> writes.add(DataProvider.saveStable(cache, DataProvider.plain(ref.value()), paths.json(ref.key().identifier()))));
                });
                return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
            }

            public String getName() { return "Registries"; }
        });
    }

    @SuppressWarnings("unchecked")
    private static ResourceKey<? extends Registry<Object>> cast(ResourceKey<? extends Registry<?>> key) {
        return (ResourceKey<? extends Registry<Object>>) key;
    }

    public void runProviders() {
        if (!lookupProvider.isDone()) lookupProvider.complete(new RegistrySetBuilder().build());
        for (DataProvider provider : providers) provider.run(CachedOutput.NO_CACHE).join();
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
