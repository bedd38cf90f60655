// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static BlockSetType register(BlockSetType type) {
        return type;
    }
}
