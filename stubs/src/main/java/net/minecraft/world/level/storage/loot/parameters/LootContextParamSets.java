// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final String BLOCK = "block";
}
