// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.attribute;

import java.util.Map;

public record EnvironmentAttributeMap(Map<EnvironmentAttribute<?>, Object> values) {
    public static final EnvironmentAttributeMap EMPTY = new EnvironmentAttributeMap(Map.of());
}
