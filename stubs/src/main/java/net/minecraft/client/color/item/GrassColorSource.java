// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public record GrassColorSource() implements ItemTintSource {
    public int color(ItemStack stack) {
        return -1;
    }
}
