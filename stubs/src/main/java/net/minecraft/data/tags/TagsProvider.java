// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    private final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.identifier().getPath());
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    protected TagAppender<T> tag(TagKey<T> tag) { return builders.computeIfAbsent(tag, k -> new TagAppender<>()); }

    public Map<TagKey<T>, TagAppender<T>> getBuilders() { return builders; }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        builders.clear();
        addTags(lookupProvider.join());
        List<CompletableFuture<?>> writes = new ArrayList<>();
        builders.forEach((tag, appender) -> {
            JsonObject json = new JsonObject();
            JsonArray values = new JsonArray();
            appender.entries.forEach(values::add);
            json.add("values", values);
            writes.add(DataProvider.saveStable(cache, json, pathProvider.json(tag.location())));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() { return "Tags for " + registryKey.identifier() + " mod id " + modId; }

    public static final class TagAppender<T> {
        private final List<String> entries = new ArrayList<>();

        @SafeVarargs
        public final TagAppender<T> add(ResourceKey<T>... keys) {
            for (ResourceKey<T> key : keys) entries.add(key.identifier().toString());
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) {
            entries.add("#" + tag.location());
            return this;
        }

        public List<String> getEntries() { return entries; }
    }
}
