// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.damagesource;

public class DamageSources {
    public static final DamageSources INSTANCE = new DamageSources();

    public DamageSource drown() {
        return new DamageSource();
    }
}
