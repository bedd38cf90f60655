/*
 * Vanilla ground pathfinding whose constructor accepts only extinct mobs; with no overrides it
 * plans walking routes exactly as vanilla does.
 */
package belvemex.lostintime.server.entity.extinct.obj.nav;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class LITGroundNav extends GroundPathNavigation {

    public LITGroundNav(ExtinctEntity mob, Level level) {
        super(mob, level);
    }
}
