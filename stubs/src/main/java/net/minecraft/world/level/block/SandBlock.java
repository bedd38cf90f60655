// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.util.ColorRGBA;

public class SandBlock extends Block {
    public SandBlock(ColorRGBA dustColor, Properties properties) {
        super(properties);
    }
}
