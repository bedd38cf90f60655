// Stand-in for DataFixerUpper (host): only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public abstract A read(JsonObject json);

    static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue, boolean optional) {
        return new MapCodec<>() {
            public A read(JsonObject json) {
                JsonElement e = json.get(name);
                if (e == null || e.isJsonNull()) {
                    if (optional) return defaultValue;
                    throw new IllegalArgumentException("No key " + name + " in " + json);
                }
                try {
                    return codec.read(e);
                } catch (RuntimeException ex) {
                    throw new IllegalArgumentException(name + ": " + ex.getMessage(), ex);
                }
            }
        };
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public A read(JsonObject json) { return value.get(); }
        };
    }

    /**
     * The getter is dropped because this stub only decodes, while the real MapCodec keeps it so
     * that records can be encoded.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }

    public Codec<A> codec() {
        return Codec.of(j -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not an object: " + j);
            return read(j.getAsJsonObject());
        }, "object");
    }
}
