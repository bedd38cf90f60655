// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Identifier defaultId;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Tag<T>> tags = new HashMap<>();

    private static final class Tag<T> {
        final Set<T> values = new LinkedHashSet<>();
        final Set<Identifier> ids = new LinkedHashSet<>();
        final Set<TagKey<T>> nested = new LinkedHashSet<>();
    }

    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, null); }

    public Registry(ResourceKey<? extends Registry<T>> key, Identifier defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public Holder.Reference<T> register(Identifier id, T value) {
        // Unlike Minecraft's registries, this one is never frozen, so register keeps working at
        // any time; duplicate ids and values are refused as there.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + key.identifier());
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice in " + key.identifier() + ": " + value + " as " + id);
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    public T getValue(Identifier id) {
        Holder.Reference<T> ref = byId.get(id);
        if (ref == null && defaultId != null) ref = byId.get(defaultId);
        return ref == null ? null : ref.value();
    }

    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value); }

    /**
     * Gives null for an unregistered value even when a default id is set; Minecraft's defaulted
     * registry answers with the default key instead.
     */
    public Identifier getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().identifier();
    }

    public Holder.Reference<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        if (ref == null) throw new IllegalStateException("Unregistered value in " + key.identifier() + ": " + value);
        return ref;
    }

    public Set<Identifier> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

    @Override
    public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.identifier())); }

    @Override
    public Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }

    public Codec<T> byNameCodec() {
        return Codec.of(j -> getOptional(Identifier.parse(Codec.STRING.read(j)))
                .orElseThrow(() -> new IllegalArgumentException("Unknown registry key in " + key.identifier() + ": " + j)), "registry key");
    }

    // Tags: bound by code (bindTag) and by the start from the tag JSON that the mods ship (loadTagsFrom).

    private Tag<T> tag(TagKey<T> tag) { return tags.computeIfAbsent(tag, k -> new Tag<>()); }

    private void addTagJson(Tag<T> t, JsonElement json) {
        // Every entry must be a string; Minecraft's tag format also allows objects with an id and
        // a required flag, which getAsString rejects here, and the replace field is not read.
        for (JsonElement e : json.getAsJsonObject().getAsJsonArray("values")) addEntry(t, e.getAsString());
    }

    private void addEntry(Tag<T> t, String entry) {
        if (entry.startsWith("#")) t.nested.add(TagKey.create(key, Identifier.parse(entry.substring(1))));
        else t.ids.add(Identifier.parse(entry));
    }

    public void bindTag(TagKey<T> tag, Collection<? extends T> values) { tag(tag).values.addAll(values); }

    public void bindTag(TagKey<T> tag, String... entries) {
        Tag<T> t = tag(tag);
        for (String e : entries) addEntry(t, e);
    }

    public void loadTagsFrom(Path packRoot) throws IOException {
        Path data = packRoot.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve("tags").resolve(key.identifier().getPath());
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        String rel = dir.relativize(f).toString().replace('\\', '/');
                        TagKey<T> tk = TagKey.create(key, Identifier.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""), rel.substring(0, rel.length() - 5)));
                        try (Reader r = Files.newBufferedReader(f)) {
                            addTagJson(tag(tk), JsonParser.parseReader(r));
                        }
                    }
                }
            }
        }
    }

    public Set<T> getTag(TagKey<T> tag) {
        Set<T> out = new LinkedHashSet<>();
        collect(tag, new HashSet<>(), out);
        return out;
    }

    private void collect(TagKey<T> tag, Set<TagKey<T>> seen, Set<T> out) {
        if (!seen.add(tag)) return;
        Tag<T> t = tag(tag);
        out.addAll(t.values);
        // Ids with no registered value are skipped silently, where Minecraft treats a missing
        // required entry as an error.
        for (Identifier id : t.ids) getOptional(id).ifPresent(out::add);
        for (TagKey<T> n : t.nested) collect(n, seen, out);
    }

    public boolean isInTag(TagKey<T> tag, T value) { return getTag(tag).contains(value); }

    @Override
    public String toString() { return "Registry[" + key.identifier() + "]"; }
}
