// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
