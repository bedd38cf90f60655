// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.attribute;

/**
 * Four attributes that are known only by name.
 */
public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> SKY_COLOR = new EnvironmentAttribute<>("sky_color");
    public static final EnvironmentAttribute<Integer> FOG_COLOR = new EnvironmentAttribute<>("fog_color");
    public static final EnvironmentAttribute<Integer> WATER_FOG_COLOR = new EnvironmentAttribute<>("water_fog_color");
    public static final EnvironmentAttribute<Boolean> INCREASED_FIRE_BURNOUT = new EnvironmentAttribute<>("increased_fire_burnout");

    private EnvironmentAttributes() {}
}
