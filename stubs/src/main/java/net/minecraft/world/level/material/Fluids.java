// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.material;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid(0));
    public static final Fluid WATER = register("water", new Fluid(5));

    static {
        // Bound in code here, where the game loads fluid tags from data.
        BuiltInRegistries.FLUID.bindTag(FluidTags.WATER, List.of(WATER));
    }

    private static Fluid register(String name, Fluid fluid) {
        BuiltInRegistries.FLUID.register(Identifier.withDefaultNamespace(name), fluid);
        return fluid;
    }
}
