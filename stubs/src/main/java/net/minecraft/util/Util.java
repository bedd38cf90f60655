// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Util {
    private Util() {}

    @SafeVarargs
    public static <T> List<T> copyAndAdd(List<T> list, T... values) {
        List<T> out = new ArrayList<>(list);
        out.addAll(Arrays.asList(values));
        return List.copyOf(out);
    }
}
