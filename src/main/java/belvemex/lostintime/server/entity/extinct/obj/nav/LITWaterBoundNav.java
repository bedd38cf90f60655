package belvemex.lostintime.server.entity.extinct.obj.nav;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctAquaticEntity;

import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.SwimNodeEvaluator;

import org.jspecify.annotations.NonNull;

public class LITWaterBoundNav extends WaterBoundPathNavigation {
    private final boolean allowBreaching;

    public LITWaterBoundNav(ExtinctAquaticEntity mob, Level level, boolean allowBreaching) {
        // Set before super: the super constructor already calls createPathFinder, which reads it.
        this.allowBreaching = allowBreaching;
        super(mob, level);
    }

    @Override
    protected @NonNull PathFinder createPathFinder(int maxVisitedNodes) {
        this.nodeEvaluator = new SwimNodeEvaluator(this.allowBreaching);
        return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
    }

    @Override
    protected boolean canUpdatePath() {
        // A breaching swimmer keeps its path while it leaps out of the water.
        return this.allowBreaching || this.mob.isInLiquid();
    }
}
