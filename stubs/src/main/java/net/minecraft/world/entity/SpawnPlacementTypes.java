// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = named("on_ground");
    public static final SpawnPlacementType IN_WATER = named("in_water");

    private static SpawnPlacementType named(String name) {
        return new SpawnPlacementType() {
            @Override
            public String toString() { return name; }
        };
    }
}
