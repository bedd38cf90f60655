// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class HangingSignItem extends BlockItem {
    public HangingSignItem(Block block, Block wallBlock, Properties properties) {
        super(block, properties);
        bindBlock(wallBlock, this);
    }
}
