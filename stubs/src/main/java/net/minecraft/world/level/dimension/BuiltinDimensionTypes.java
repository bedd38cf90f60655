// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.Identifier;

public final class BuiltinDimensionTypes {
    public static final Identifier OVERWORLD_EFFECTS = Identifier.withDefaultNamespace("overworld");

    private BuiltinDimensionTypes() {}
}
