// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    /**
     * inLove never counts down here, unlike the game's per-tick decrement.
     */
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public abstract boolean isFood(ItemStack stack);

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == this.getClass() && this.inLove > 0 && other.inLove > 0;
    }

    public void setInLoveTime(int ticks) { this.inLove = ticks; }
}
