// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void start() {
    }
    public void stop() {
    }
}
