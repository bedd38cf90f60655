/*
 * Turns the head toward the look target only while the look cooldown runs, then keeps the head
 * within its body-relative limit every tick.
 */
package belvemex.lostintime.server.entity.extinct.obj;

import net.minecraft.world.entity.ai.control.LookControl;

public class ExtinctLookControl extends LookControl {
    private final ExtinctEntity mob;

    public ExtinctLookControl(ExtinctEntity mob) {
        super(mob);
        this.mob = mob;
    }

    protected boolean resetXRotOnTick() {
        return false;
    }

    @Override
    public void tick() {
        if(lookAtCooldown > 0) {
            lookAtCooldown--;
            // Each axis moves at most its own per-tick speed toward the target angle.
            getYRotD().ifPresent(yRot -> mob.yHeadRot = rotateTowards(mob.yHeadRot, yRot, yMaxRotSpeed));
            getXRotD().ifPresent(xRot -> mob.setXRot(rotateTowards(mob.getXRot(), xRot, xMaxRotAngle)));
        }
        clampHeadRotationToBody();
    }

}
