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
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * Takes no argument and returns nothing, unlike Minecraft's run, which receives a CachedOutput
     * and returns a CompletableFuture.
     */
    void run();

    default String getName() { return getClass().getSimpleName(); }

    /**
     * Creates any missing parent folders, then writes the file at once and synchronously in Gson's
     * pretty-printed form with keys in insertion order, and wraps an IOException in
     * UncheckedIOException; Minecraft's saveStable instead writes through a CachedOutput, returns
     * a CompletableFuture and sorts keys.
     */
    static void saveStable(JsonElement json, Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The stand-in's plain rendering of an object the engine would encode with its codec:
    // ids for registered things, keys for holders, {"type": simple class name, field: value...} otherwise.
    static JsonElement plain(Object value) {
        return plain(value, 0);
    }

    @SuppressWarnings("unchecked")
    private static JsonElement plain(Object o, int depth) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof Boolean b) return new JsonPrimitive(b);
        if (o instanceof Number n) return new JsonPrimitive(n);
        if (o instanceof CharSequence || o instanceof Identifier) return new JsonPrimitive(o.toString());
        if (o instanceof Enum<?> e) return new JsonPrimitive(e.name().toLowerCase(Locale.ROOT));
        if (o instanceof ResourceKey<?> k) return new JsonPrimitive(k.identifier().toString());
        if (o instanceof TagKey<?> t) return new JsonPrimitive("#" + t.location());
        if (o instanceof Holder<?> h) return plain(h.unwrapKey(), depth);
        if (o instanceof Optional<?> opt) return plain(opt.orElse(null), depth);
        for (Registry<?> r : BuiltInRegistries.registries()) {
            Identifier id = ((Registry<Object>) r).getKey(o);
            if (id != null) return new JsonPrimitive(id.toString());
        }
        Class<?> c = o.getClass();
        if (c.getName().startsWith("java.") && !(o instanceof Iterable<?> || o instanceof Map<?, ?>)) return new JsonPrimitive(o.toString());
        if (depth > 16) return new JsonPrimitive(c.getSimpleName());
        if (o instanceof Map<?, ?> m) {
            JsonObject j = new JsonObject();
            m.forEach((k, v) -> {
                JsonElement key = plain(k, depth + 1);
                j.add(key.isJsonPrimitive() ? key.getAsString() : String.valueOf(k), plain(v, depth + 1));
            });
            return j;
        }
        if (o instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object e : it) a.add(plain(e, depth + 1));
            return a;
        }
        JsonObject fields = new JsonObject();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    fields.add(f.getName(), plain(f.get(o), depth + 1));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        JsonObject j = new JsonObject();
        if (!fields.has("type")) j.addProperty("type", c.getSimpleName());
        fields.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }
}
