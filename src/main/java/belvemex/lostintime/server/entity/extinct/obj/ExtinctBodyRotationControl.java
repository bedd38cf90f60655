package belvemex.lostintime.server.entity.extinct.obj;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

public class ExtinctBodyRotationControl extends BodyRotationControl {
    private final ExtinctEntity mob;

    public ExtinctBodyRotationControl(ExtinctEntity mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void clientTick() {
        // The body closes getBodyFollowSpeed() of the wrapped gap to the head, at most
        // getMaxYawPerTick() degrees. A 90 degree gap at 0.3 gives 27, capped to 18 by default.
        float max = mob.getMaxYawPerTick();
        float gap = Mth.wrapDegrees(mob.getYHeadRot() - mob.yBodyRot);
        mob.yBodyRot += Mth.clamp(gap * mob.getBodyFollowSpeed(), -max, max);
    }
}
