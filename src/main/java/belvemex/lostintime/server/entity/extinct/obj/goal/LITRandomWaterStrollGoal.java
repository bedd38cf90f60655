/*
 * Vanilla random swimming for aquatic extinct mobs with the interval fixed at 40; callers choose
 * only the speed.
 */
package belvemex.lostintime.server.entity.extinct.obj.goal;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctAquaticEntity;

import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;

public class LITRandomWaterStrollGoal extends RandomSwimmingGoal {

    public LITRandomWaterStrollGoal(ExtinctAquaticEntity mob, double speedModifier) {
        super(mob, speedModifier, 40);
    }
}
