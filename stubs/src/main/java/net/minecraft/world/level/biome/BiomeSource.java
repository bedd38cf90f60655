// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
}
