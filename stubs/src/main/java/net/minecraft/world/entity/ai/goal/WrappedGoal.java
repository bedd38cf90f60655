// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

public record WrappedGoal(int priority, Goal goal) {
    public int getPriority() { return priority; }
    public Goal getGoal() { return goal; }
}
