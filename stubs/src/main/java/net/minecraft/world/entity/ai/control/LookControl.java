// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import java.util.Optional;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX, wantedY, wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
        this.lookAtCooldown = 2;
    }

    /**
     * Empty here, so setLookAt never turns the head; the game's tick rotates the head toward the
     * wanted point and clamps it to the body.
     */
    public void tick() {
    }

    protected void clampHeadRotationToBody() {
        float max = this.mob.getMaxHeadYRot();
        float diff = Mth.wrapDegrees(this.mob.yHeadRot - this.mob.yBodyRot);
        if (Math.abs(diff) > max) {
            this.mob.yHeadRot = this.mob.yBodyRot + Math.signum(diff) * max;
        }
    }

    protected Optional<Float> getYRotD() {
        double dx = this.wantedX - this.mob.getX();
        double dz = this.wantedZ - this.mob.getZ();
        if (dx == 0 && dz == 0) return Optional.empty();
        return Optional.of((float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0f);
    }

    protected Optional<Float> getXRotD() {
        double dx = this.wantedX - this.mob.getX();
        double dy = this.wantedY - this.mob.getEyeY();
        double dz = this.wantedZ - this.mob.getZ();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (h == 0 && dy == 0) return Optional.empty();
        return Optional.of((float) -(Mth.atan2(dy, h) * Mth.RAD_TO_DEG));
    }

    protected float rotateTowards(float from, float to, float maxDelta) {
        return Mth.approachDegrees(from, to, maxDelta);
    }
}
