// Stand-in for Minecraft (host): only what the mod names.
package net.minecraft.world.timeline;

public class Timeline {}
