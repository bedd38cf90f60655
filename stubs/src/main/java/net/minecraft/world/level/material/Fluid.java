// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final int tickDelay;
    private final FluidState defaultState = new FluidState(this);

    public Fluid(int tickDelay) { this.tickDelay = tickDelay; }

    public FluidState defaultFluidState() { return defaultState; }

    public int getTickDelay(LevelReader level) { return tickDelay; }
}
