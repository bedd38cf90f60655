// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;

import org.jspecify.annotations.Nullable;

public abstract class PathNavigation {
    protected final Mob mob;
    protected NodeEvaluator nodeEvaluator;
    protected @Nullable Path path;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.createPathFinder(256);
    }

    protected PathFinder createPathFinder(int maxVisitedNodes) {
        this.nodeEvaluator = new NodeEvaluator();
        return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
    }

    protected boolean canUpdatePath() {
        return true;
    }

    public boolean moveTo(@Nullable Path path, double speedModifier) {
        this.path = path;
        return path != null;
    }

    public @Nullable Path getPath() { return path; }
    public boolean isDone() { return path == null || path.isDone(); }
    public boolean isInProgress() { return !isDone(); }
    /**
     * Never reports stuck here and setCanFloat is ignored; the game tracks stalled progress and
     * passes canFloat to its node evaluator.
     */
    public boolean isStuck() { return false; }
    public void stop() { this.path = null; }

    public void setCanFloat(boolean canFloat) {
    }
    public void setCanOpenDoors(boolean canOpenDoors) {
    }
}
