// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class MoveControl<T extends Mob> {
    protected final T mob;
    protected double wantedX, wantedZ;
    protected boolean hasWanted;

    public MoveControl(T mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedZ = z;
        this.hasWanted = true;
    }

    /**
     * This only turns the mob; the game also sets its speed to walk there.
     */
    public void tick() {
        if (!this.hasWanted) return;
        this.hasWanted = false;
        double dx = this.wantedX - this.mob.getX();
        double dz = this.wantedZ - this.mob.getZ();
        if (dx != 0 || dz != 0) {
            this.mob.setYRot((float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0f);
        }
    }
}
