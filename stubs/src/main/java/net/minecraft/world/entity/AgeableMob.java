// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Baby state is a plain flag, while the game derives it from a synced age.
 */
public abstract class AgeableMob extends PathfinderMob {
    private boolean baby;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

    public void setBaby(boolean baby) { this.baby = baby; }

    @Override
    public boolean isBaby() { return baby; }
}
