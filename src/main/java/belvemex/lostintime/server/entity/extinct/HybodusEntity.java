/*
 * Fish-eating aquatic creature relying on ExtinctAquaticEntity for swimming, drowning on land and
 * the water and beached animations, and defining only goals, turn speed, diet and flopping.
 */
package belvemex.lostintime.server.entity.extinct;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctAquaticEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;
import belvemex.lostintime.server.entity.extinct.obj.goal.LITPanicGoal;
import belvemex.lostintime.server.entity.extinct.obj.goal.LITRandomWaterStrollGoal;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.NonNull;

public class HybodusEntity extends ExtinctAquaticEntity {

    public HybodusEntity(EntityType<? extends ExtinctEntity> type, Level level) {
        super(type, level);
    }

    /**
     * When goals compete for controls, the lower number wins. Panic at speed 4.0 overrides
     * breeding, which overrides being lured at 1.25 toward held fish.
     */
    protected void registerGoals() {
        goalSelector.addGoal(0, new LITPanicGoal(this, 4.0));
        goalSelector.addGoal(1, new BreedGoal(this, 1.0));
        goalSelector.addGoal(2, new TemptGoal(this, 1.25, i -> i.is(ItemTags.FISHES), true));
        goalSelector.addGoal(3, new FollowParentGoal(this, 1.1F));
        goalSelector.addGoal(4, new LITRandomWaterStrollGoal(this, 1));
        goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    /**
     * Switches on the random hop on land in ExtinctAquaticEntity.tick and the FLOP animation
     * instead of BEACHED.
     */
    @Override
    protected boolean shouldFlop() {
        return true;
    }

    /**
     * Running doubles the turn rate, from 0.025 to 0.05.
     */
    @Override
    public float getTurnSpeed() {
        if(this.isRunning())
            return 0.05f;
        return 0.025f;
    }

    /**
     * Same fish tag as the TemptGoal, so any item that lures it is also treated as its food.
     */
    @Override
    public boolean isFood(@NonNull ItemStack i) {
        return i.is(ItemTags.FISHES);
    }
}
