// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.pathfinder;

public class SwimNodeEvaluator extends NodeEvaluator {
    public SwimNodeEvaluator(boolean allowBreaching) {
    }
}
