// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            output.writeIfNeeded(path, (GSON.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    // The stand-in's plain rendering of an object the engine would encode with its codec:
    // ids for registered things, keys for holders, {"type": simple class name, field: value...} otherwise.
    static JsonElement plain(Object value) {
        return plain(value, Collections.newSetFromMap(new IdentityHashMap<>()), 0);
    }

    @SuppressWarnings("unchecked")
    private static JsonElement plain(Object o, Set<Object> path, int depth) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement j) return j;
        if (o instanceof Boolean b) return new JsonPrimitive(b);
        if (o instanceof Number n) return new JsonPrimitive(n);
        if (o instanceof CharSequence || o instanceof Character || o instanceof Identifier) return new JsonPrimitive(o.toString());
        if (o instanceof Enum<?> e) return new JsonPrimitive(e.name().toLowerCase(Locale.ROOT));
        if (o instanceof ResourceKey<?> k) return new JsonPrimitive(k.identifier().toString());
        if (o instanceof TagKey<?> t) return new JsonPrimitive("#" + t.location());
        if (o instanceof HolderLookup.RegistryLookup<?> l) return new JsonPrimitive(l.key().identifier().toString());
        if (o instanceof Holder<?> h) {
            Optional<? extends ResourceKey<?>> key = h.unwrapKey();
            return key.isPresent() ? plain(key.get(), path, depth) : plain(h.value(), path, depth);
        }
        if (o instanceof Optional<?> opt) return plain(opt.orElse(null), path, depth);
        for (Registry<?> r : BuiltInRegistries.registries()) {
            Identifier id = ((Registry<Object>) r).getKey(o);
            if (id != null) return new JsonPrimitive(id.toString());
        }
        Class<?> c = o.getClass();
        if (c.isSynthetic() || c.isHidden() || c.getName().startsWith("com.mojang.serialization")) return JsonNull.INSTANCE;
        if (c.getName().startsWith("java.") && !(o instanceof Iterable<?> || o instanceof Map<?, ?>)) return new JsonPrimitive(o.toString());
        if (depth > 16 || !path.add(o)) return new JsonPrimitive(c.getSimpleName());
        try {
            if (o instanceof Map<?, ?> m) {
                JsonObject j = new JsonObject();
                m.forEach((k, v) -> {
                    JsonElement key = plain(k, path, depth + 1);
                    j.add(key.isJsonPrimitive() ? key.getAsString() : String.valueOf(k), plain(v, path, depth + 1));
                });
                return j;
            }
            JsonArray a = new JsonArray();
            if (o instanceof Iterable<?> it) {
                for (Object e : it) a.add(plain(e, path, depth + 1));
                return a;
            }
            if (c.isArray()) {
                for (int i = 0; i < Array.getLength(o); i++) a.add(plain(Array.get(o, i), path, depth + 1));
                return a;
            }
            JsonObject fields = new JsonObject();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || fields.has(f.getName())) continue;
                    try {
                        f.setAccessible(true);
                        JsonElement v = plain(f.get(o), path, depth + 1);
                        if (!v.isJsonNull()) fields.add(f.getName(), v);
                    } catch (RuntimeException | IllegalAccessException ignored) {
                    }
                }
            }
            JsonObject j = new JsonObject();
            if (!fields.has("type")) j.addProperty("type", c.getSimpleName());
            fields.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
            return j;
        } finally {
            path.remove(o);
        }
    }
}
