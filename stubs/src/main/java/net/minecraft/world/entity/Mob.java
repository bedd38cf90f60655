// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.neoforge.common.NeoForgeMod;

import org.jspecify.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl<?> moveControl;
    protected PathNavigation navigation;
    private final BodyRotationControl bodyRotationControl;
    private @Nullable LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl<>(this);
        this.navigation = this.createNavigation(level);
        this.registerGoals();
        this.bodyRotationControl = this.createBodyControl();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.STEP_HEIGHT)
                .add(NeoForgeMod.SWIM_SPEED)
                .add(Attributes.FOLLOW_RANGE);
    }

    /**
     * Always true here; the game requires a valid spawn block below the position unless a spawner
     * is the reason.
     */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return true;
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    protected BodyRotationControl createBodyControl() {
        return new BodyRotationControl(this);
    }

    /**
     * Ticks only move control, look control and customServerAiStep; unlike the game, the goal and
     * target selectors and navigation are never ticked, so registered goals never run.
     */
    @Override
    public void aiStep() {
        if (this.level() instanceof ServerLevel level) {
            this.moveControl.tick();
            this.lookControl.tick();
            this.customServerAiStep(level);
        }
    }

    protected void customServerAiStep(ServerLevel level) {
    }

    @Override
    void tickAfterBase() {
        super.tickAfterBase();
        if (this.level() instanceof ServerLevel) {
            this.bodyRotationControl.clientTick();
        }
    }

    public GoalSelector getGoalSelector() { return goalSelector; }
    public GoalSelector getTargetSelector() { return targetSelector; }
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    public MoveControl<?> getMoveControl() { return moveControl; }
    public @Nullable LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    public int getMaxHeadXRot() { return 40; }
    public int getMaxHeadYRot() { return 75; }

    /**
     * Ignored here; the game stores the malus for pathfinding.
     */
    public void setPathfindingMalus(PathType type, float malus) {
    }

    /**
     * These two always pass here; the game weighs the spawn position and checks for liquid and
     * colliding entities.
     */
    public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) { return true; }
    public boolean checkSpawnObstruction(LevelReader level) { return true; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }

    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData groupData) {
        return groupData;
    }
}
