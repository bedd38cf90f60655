// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather(HolderLookup.Provider provider);

    @SuppressWarnings("unchecked")
    protected <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, k -> new Builder<T, R>());
    }

    @Override
    public void run() {
        gather(lookupProvider.join());
        builders.forEach((type, builder) -> {
            JsonObject json = new JsonObject();
            json.add("values", builder.values);
            DataProvider.saveStable(json, output.createPathProvider(PackOutput.Target.DATA_PACK,
                    "data_maps/" + type.registryKey().identifier().getPath()).json(type.id()));
        });
    }

    public static class Builder<T, R> {
        private final JsonObject values = new JsonObject();

        /**
         * The replace flag is ignored, while NeoForge writes it into the entry.
         */
        public Builder<T, R> add(ResourceKey<R> key, T value, boolean replace) {
            values.add(key.identifier().toString(), DataProvider.plain(value));
            return this;
        }
    }
}
