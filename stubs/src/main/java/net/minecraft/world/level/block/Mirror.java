// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block;

public enum Mirror { NONE, FRONT_BACK }
