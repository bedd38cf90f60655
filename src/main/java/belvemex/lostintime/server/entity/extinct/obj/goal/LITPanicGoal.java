/*
 * Runs the vanilla panic flight and mirrors it into the mob's running flag, setting it when
 * fleeing starts and clearing it when fleeing ends.
 */
package belvemex.lostintime.server.entity.extinct.obj.goal;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import net.minecraft.world.entity.ai.goal.PanicGoal;

public class LITPanicGoal extends PanicGoal {
    private final ExtinctEntity mob;

    public LITPanicGoal(ExtinctEntity mob, double speedModifier) {
        super(mob, speedModifier);
        this.mob = mob;
    }

    @Override
    public void start() {
        super.start();
        mob.setRunning(true);
    }

    @Override
    public void stop() {
        super.stop();
        mob.setRunning(false);
    }
}
