// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public interface ItemTintSource {
    int color(ItemStack stack);
}
