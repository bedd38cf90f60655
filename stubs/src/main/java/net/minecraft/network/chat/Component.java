// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.network.chat;

public final class Component {
    private Component() {
    }

    public static Component translatable(String key) { return new Component(); }
}
