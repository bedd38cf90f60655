// Stand-in for DataFixerUpper (host): only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class Codec<A> {
    public static final Codec<String> STRING = of(j -> prim(j).getAsString(), "string");
    public static final Codec<Boolean> BOOL = of(j -> {
        JsonPrimitive p = prim(j);
        if (!p.isBoolean()) throw new IllegalArgumentException("Not a boolean: " + j);
        return p.getAsBoolean();
    }, "bool");
    public static final Codec<Integer> INT = of(j -> number(j).intValue(), "int");

    public abstract A read(JsonElement json);

    /**
     * The ops argument is ignored because this stub reads Gson JSON directly, while the real Codec
     * decodes through the DynamicOps it is given.
     */
    public final DataResult<A> parse(JsonOps ops, JsonElement json) {
        try {
            return DataResult.success(read(json));
        } catch (RuntimeException e) {
            return DataResult.error(e.getMessage());
        }
    }

    public static <A> Codec<A> of(Function<JsonElement, A> reader, String name) {
        return new Codec<>() {
            public A read(JsonElement json) {
                if (json == null || json.isJsonNull()) throw new IllegalArgumentException("Missing " + name);
                return reader.apply(json);
            }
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

    public static Codec<Integer> intRange(int min, int max) {
        return of(j -> {
            int n = INT.read(j);
            if (n < min || n > max) throw new IllegalArgumentException("Value " + n + " outside of range [" + min + ":" + max + "]");
            return n;
        }, "int");
    }

    public static <A> Codec<List<A>> list(Codec<A> element) {
        return of(j -> {
            if (!j.isJsonArray()) throw new IllegalArgumentException("Not a list: " + j);
            List<A> out = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) out.add(element.read(e));
            return List.copyOf(out);
        }, "list");
    }

    public MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, null, false); }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) { return MapCodec.field(name, this, defaultValue, true); }
}
