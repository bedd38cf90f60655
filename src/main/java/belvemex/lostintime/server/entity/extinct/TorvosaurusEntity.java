/*
 * Sets up a carnivore whose AI stacks floating, melee attack, breeding, luring with meat,
 * following a parent and idle wandering, with lower priority numbers winning when goals compete.
 * Its targets come from two sources: any mob that hurts it, and living entities accepted by the
 * inherited isPrey test.
 */
package belvemex.lostintime.server.entity.extinct;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.NonNull;

public class TorvosaurusEntity extends ExtinctEntity {

    public TorvosaurusEntity(EntityType<? extends ExtinctEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Invoked by the vanilla Mob constructor on the logical server only, so client copies keep
     * empty goal lists.
     */
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Highest priority after floating, so chasing a target interrupts breeding, luring and
        // strolling.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Same tag as isFood, so the item that lures it can also breed it; change both together.
        goalSelector.addGoal(3, new TemptGoal(this, 1.25, i -> i.is(ItemTags.MEAT), true));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1F));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Prey comes second to HurtByTargetGoal and needs line of sight; isPrey decides which
        // living entities qualify.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, (target, level) -> isPrey(target)));
    }

    @Override
    public boolean isFood(@NonNull ItemStack i) {
        // Checked when a player offers an item, deciding whether it counts as breeding food.
        return i.is(ItemTags.MEAT);
    }
}
