// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() { };
    public static final SpawnPlacementType IN_WATER = new SpawnPlacementType() { };
}
