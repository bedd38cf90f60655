// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.pathfinder;

public class SwimNodeEvaluator extends NodeEvaluator {
    private final boolean allowBreaching;

    public SwimNodeEvaluator(boolean allowBreaching) {
        this.allowBreaching = allowBreaching;
    }

    public boolean allowsBreaching() {
        return allowBreaching;
    }
}
