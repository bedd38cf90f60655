// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    DECORATIONS;

    public String getFolderName() { return name().toLowerCase(Locale.ROOT); }
}
