/*
 * Runs the vanilla ground move control, then limits this tick's body yaw change to the mob's
 * getMaxYawPerTick, turning by exactly that cap in the same direction when exceeded.
 */
package belvemex.lostintime.server.entity.extinct.obj;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.MoveControl;

public class ExtinctMoveControl extends MoveControl<ExtinctEntity> {

    public ExtinctMoveControl(ExtinctEntity mob) {
        super(mob);
    }

    @Override
    public void tick() {
        float before = mob.getYRot();
        super.tick();
        float max = mob.getMaxYawPerTick();
        float delta = Mth.wrapDegrees(mob.getYRot() - before);
        if(Math.abs(delta) > max) {
            mob.setYRot(Mth.wrapDegrees(before + Math.signum(delta) * max));
        }
    }
}
