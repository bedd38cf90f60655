// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, CHUNK_GENERATION, SPAWNER, BREEDING, SPAWN_ITEM_USE, COMMAND
}
