// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block;

public class BushBlock extends VegetationBlock {
    public BushBlock(Properties properties) { super(properties); }
}
