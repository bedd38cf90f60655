// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC
}
