// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block;

public class DoublePlantBlock extends VegetationBlock {
    public DoublePlantBlock(Properties properties) { super(properties); }
}
