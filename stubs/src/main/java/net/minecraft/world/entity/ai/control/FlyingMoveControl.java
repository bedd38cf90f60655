// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl<T extends Mob> extends MoveControl<T> {
    public FlyingMoveControl(T mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
    }
}
