// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.color.item;

public record GrassColorSource() implements ItemTintSource {
}
