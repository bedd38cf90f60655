// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.server;

public class TickTask {
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.runnable = runnable;
    }

    public void run() { runnable.run(); }
}
