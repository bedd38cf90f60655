// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, BREEDING
}
