// Stand-in for DataFixerUpper (host): only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public abstract A read(JsonObject json);

    public abstract void write(A value, JsonObject out);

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

            public void write(A value, JsonObject out) {
                if (value != null) out.add(name, codec.write(value));
            }
        };
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public A read(JsonObject json) { return value.get(); }

            public void write(A a, JsonObject out) {}
        };
    }

    public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of(j -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not an object: " + j);
            return self.read(j.getAsJsonObject());
        }, a -> {
            JsonObject o = new JsonObject();
            self.write(a, o);
            return o;
        }, "object");
    }
}
