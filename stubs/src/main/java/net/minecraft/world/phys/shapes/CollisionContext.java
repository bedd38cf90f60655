// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {}
