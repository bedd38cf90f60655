/*
 * Vanilla flying pathfinding whose constructor accepts only avian extinct mobs; it overrides
 * nothing, so routes match vanilla ones.
 */
package belvemex.lostintime.server.entity.extinct.obj.nav;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctAvianEntity;

import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.Level;

public class LITFlyingNav extends FlyingPathNavigation {

    public LITFlyingNav(ExtinctAvianEntity mob, Level level) {
        super(mob, level);
    }
}
