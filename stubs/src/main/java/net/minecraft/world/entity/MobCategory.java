// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

import java.util.Locale;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
