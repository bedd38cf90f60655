// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.List;

public final class Component {
    private final String text;
    private final String key;
    private final List<Object> args;

    private Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = List.copyOf(Arrays.asList(args));
    }

    public static Component literal(String text) { return new Component(text, null, new Object[0]); }

    public static Component translatable(String key, Object... args) { return new Component(null, key, args); }

    public String getKey() { return key; }

    public String getString() { return key != null ? key : text; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Component c && java.util.Objects.equals(text, c.text) && java.util.Objects.equals(key, c.key) && args.equals(c.args);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(text, key, args); }

    @Override
    public String toString() { return key != null ? "translation{key='" + key + "'}" : "literal{" + text + "}"; }
}
