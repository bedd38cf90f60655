// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(String name) {
    @Override
    public String toString() { return name; }
}
