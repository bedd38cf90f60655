/*
 * Runs the vanilla flying move control, then caps this tick's yaw turn at the avian's
 * getMaxYawPerTick.
 */
package belvemex.lostintime.server.entity.extinct.obj;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;

public class ExtinctFlyingMoveControl extends FlyingMoveControl<ExtinctAvianEntity> {

    public ExtinctFlyingMoveControl(ExtinctAvianEntity mob, int maxTurn, boolean hoversInPlace) {
        super(mob, maxTurn, hoversInPlace);
    }

    @Override
    public void tick() {
        float before = mob.getYRot();
        super.tick();
        float max = mob.getMaxYawPerTick();
        // Wrapping takes the short way: 170 to -170 is 20, so a cap of 10 gives 180, wrapped to
        // -180.
        float delta = Mth.wrapDegrees(mob.getYRot() - before);
        if(Math.abs(delta) > max) {
            mob.setYRot(Mth.wrapDegrees(before + Math.signum(delta) * max));
        }
    }
}
