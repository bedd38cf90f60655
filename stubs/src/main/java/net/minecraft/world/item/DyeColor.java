// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.item;

import java.util.Locale;

public enum DyeColor {
    WHITE, LIME, RED;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
