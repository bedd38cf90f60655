// Stand-in for DataFixerUpper (host): only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class Codec<A> {
    public static final Codec<String> STRING = of(j -> prim(j).getAsString(), JsonPrimitive::new, "string");
    public static final Codec<Boolean> BOOL = of(j -> {
        JsonPrimitive p = prim(j);
        if (!p.isBoolean()) throw new IllegalArgumentException("Not a boolean: " + j);
        return p.getAsBoolean();
    }, JsonPrimitive::new, "bool");
    public static final Codec<Integer> INT = of(j -> number(j).intValue(), JsonPrimitive::new, "int");
    public static final Codec<Float> FLOAT = of(j -> number(j).floatValue(), JsonPrimitive::new, "float");
    public static final Codec<Double> DOUBLE = of(j -> number(j).doubleValue(), JsonPrimitive::new, "double");

    public abstract A read(JsonElement json);

    public abstract JsonElement write(A value);

    public final DataResult<A> parse(JsonOps ops, JsonElement json) {
        try {
            return DataResult.success(read(json));
        } catch (RuntimeException e) {
            return DataResult.error(e.getMessage());
        }
    }

    public final DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
        try {
            return DataResult.success(write(value));
        } catch (RuntimeException e) {
            return DataResult.error(e.getMessage());
        }
    }

    public static <A> Codec<A> of(Function<JsonElement, A> reader, Function<A, JsonElement> writer, String name) {
        return new Codec<>() {
            public A read(JsonElement json) {
                if (json == null || json.isJsonNull()) throw new IllegalArgumentException("Missing " + name);
                return reader.apply(json);
            }

            public JsonElement write(A value) { return writer.apply(value); }
        };
    }

    private static JsonPrimitive prim(JsonElement j) {
        if (!j.isJsonPrimitive()) throw new IllegalArgumentException("Not a primitive: " + j);
        return j.getAsJsonPrimitive();
    }

    private static Number number(JsonElement j) {
        JsonPrimitive p = prim(j);
        if (!p.isNumber()) throw new IllegalArgumentException("Not a number: " + j);
        return p.getAsNumber();
    }

    public static <A> Codec<A> unit(Supplier<A> value) {
        return of(j -> value.get(), a -> new com.google.gson.JsonObject(), "unit");
    }

    public static <N extends Number & Comparable<N>> Codec<N> range(Codec<N> codec, N min, N max) {
        return codec.validate(n -> n.compareTo(min) >= 0 && n.compareTo(max) <= 0,
                n -> "Value " + n + " outside of range [" + min + ":" + max + "]");
    }

    public static Codec<Integer> intRange(int min, int max) { return range(INT, min, max); }

    public static <A> Codec<List<A>> list(Codec<A> element) {
        return of(j -> {
            if (!j.isJsonArray()) throw new IllegalArgumentException("Not a list: " + j);
            List<A> out = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) out.add(element.read(e));
            return List.copyOf(out);
        }, l -> {
            JsonArray a = new JsonArray();
            for (A v : l) a.add(element.write(v));
            return a;
        }, "list");
    }

    public Codec<A> validate(java.util.function.Predicate<A> ok, Function<A, String> message) {
        Codec<A> self = this;
        return of(j -> {
            A a = self.read(j);
            if (!ok.test(a)) throw new IllegalArgumentException(message.apply(a));
            return a;
        }, this::write, "value");
    }

    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(j -> to.apply(self.read(j)), s -> self.write(from.apply(s)), "value");
    }

    public MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, null, false); }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) { return MapCodec.field(name, this, defaultValue, true); }
}
