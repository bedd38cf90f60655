// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.color.block;

public interface BlockTintSource {
}
