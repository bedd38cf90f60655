// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static WoodType register(WoodType type) {
        return type;
    }
}
