/*
 * Base behavior for water-bound creatures: swim movement, water navigation, spawn checks near sea
 * level, drowning on land, flopping when beached and a movement animation. Each tick, baseTick
 * applies the land air rule after the parent tick, and tick adds the beached hop. aiStep adds
 * extra sinking, keeps the synced SWIMMING flag in step with isInWater, and eases vertical speed
 * toward the next path node. Subclasses adjust flopping through shouldFlop and flopHeight.
 */
package belvemex.lostintime.server.entity.extinct.obj;

import belvemex.lostintime.server.entity.extinct.obj.nav.LITWaterBoundNav;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;

public class ExtinctAquaticEntity extends ExtinctEntity {
    /**
     * The SWIMMING flag is separate from the vanilla isSwimming() that getJumpPower checks.
     */
    private static final EntityDataAccessor<Boolean> SWIMMING = SynchedEntityData.defineId(ExtinctAquaticEntity.class, EntityDataSerializers.BOOLEAN);
    protected static final RawAnimation SWIM = RawAnimation.begin().thenLoop("Swim");
    protected static final RawAnimation FASTSWIM = RawAnimation.begin().thenLoop("FastSwim");
    protected static final RawAnimation BEACHED = RawAnimation.begin().thenLoop("Beached");
    protected static final RawAnimation FLOP = RawAnimation.begin().thenLoop("Flop");
    /**
     * These constants drive aiStep's vertical steering. Path height gaps up to 0.15 are ignored,
     * larger gaps are scaled by 0.1, speed blends 20% toward the target per tick, and the entity
     * sinks at 0.03 at the surface.
     */
    private static final double VERTICAL_DEADZONE = 0.15;
    private static final double VERTICAL_GAIN = 0.1;
    private static final float VERTICAL_SMOOTHING = 0.2f;
    private static final double SURFACE_SINK = 0.03;

    public ExtinctAquaticEntity(EntityType<? extends ExtinctEntity> type, Level level) {
        super(type, level);
        // A malus of 0 makes water cost nothing to path through, and -1 makes trapdoors
        // impassable.
        setPathfindingMalus(PathType.WATER, 0);
        setPathfindingMalus(PathType.TRAPDOOR, -1);
        // The speed modifier is 0.02 in water and 0.1 out of water, and gravity stays applied.
        this.moveControl = new SmoothSwimmingMoveControl(this, getMaxHeadXRot(), getMaxHeadYRot(), 0.02f, 0.1f, true);
    }

    /**
     * This accepts only water with water above it, from 13 blocks below sea level up to sea level.
     * With sea level 63, that means Y 50 to 63.
     */
    public static boolean checkSurfaceWaterAnimalSpawnRules(EntityType<?> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource randomSource) {
        int seaLevel = level.getSeaLevel();
        int minSpawnLevel = seaLevel - 13;
        return pos.getY() >= minSpawnLevel && pos.getY() <= seaLevel && level.getFluidState(pos).is(FluidTags.WATER) && level.getBlockState(pos.above()).is(Blocks.WATER);
    }

    @Override
    public boolean checkSpawnRules(@NonNull LevelAccessor level, @NonNull EntitySpawnReason spawnReason) {
        return true;
    }

    @Override
    public void baseTick() {
        // The air value is read before the parent tick, so handleAirSupply counts from the
        // previous value and overrides what the parent set.
        int airSupply = this.getAirSupply();
        super.baseTick();
        this.handleAirSupply(airSupply);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SWIMMING, false);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Moving in water plays FASTSWIM when running and SWIM otherwise. Still in water plays
        // IDLE. Out of water, shouldFlop chooses FLOP or BEACHED, with 5-tick blending.
        data.add(new AnimationController<>("movement", 5, state -> state.setAndContinue(
                (state.isMoving() && this.isInWater()) ? (this.isRunning() ? FASTSWIM : SWIM) : this.isInWater() ? IDLE : this.shouldFlop() ? FLOP : BEACHED
        )));
    }

    /**
     * Out of liquid, air drops by one each tick. At -20 it resets to 0 and deals 2 drown damage,
     * so from 300 the first hit comes after 320 ticks and then every 20 ticks. Any liquid refills
     * air to 300.
     */
    protected void handleAirSupply(int airSupply) {
        if (this.isAlive() && !this.isInLiquid()) {
            this.setAirSupply(airSupply - 1);
            if (this.getAirSupply() == -20) {
                this.setAirSupply(0);
                this.hurt(this.damageSources().drown(), 2.0F);
            }
        } else {
            this.setAirSupply(300);
        }
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        return level.isUnobstructed(this);
    }

    @Override
    public void tick() {
        super.tick();
        // When a flopper is grounded out of liquid, it gets a random sideways push of up to 0.2
        // each way, flopHeight upward and a random facing.
        if (!this.isInLiquid() && this.onGround() && shouldFlop()) {
            this.setDeltaMovement(
                    this.getDeltaMovement()
                            .add(
                                    (this.random.nextFloat() * 2.0F - 1.0F) * 0.2F,
                                    flopHeight(),
                                    (this.random.nextFloat() * 2.0F - 1.0F) * 0.2F
                            )
            );
            this.setYRot(this.random.nextFloat() * 360.0F);
            this.setOnGround(false);
        }
    }
    protected double flopHeight(){
        return 0.2;
    }
    protected boolean shouldFlop(){
        return false;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // This adds an extra 0.01 downward pull while airborne with the eyes out of water.
        if (!this.onGround() && !this.isEyeInFluid(FluidTags.WATER))
            this.setDeltaMovement(this.getDeltaMovement().add(0, -0.01, 0));
        if(this.isInWater() && !entityData.get(SWIMMING))
            entityData.set(SWIMMING, true);
        else if(entityData.get(SWIMMING) && !isInWater())
            entityData.set(SWIMMING, false);
        if (this.isInWater() || this.wasEyeInWater) {
            Path path = this.getNavigation().getPath();
            // A stuck path is dropped so the steps below treat the entity as having no path.
            if (path != null && !path.isDone() && this.getNavigation().isStuck()) {
                this.getNavigation().stop();
                path = null;
            }

            double targetY = 0.0;
            boolean hasTarget = false;

            if (path != null && !path.isDone()) {
                // Example: a next node 2.0 above gives 0.2, which is clamped to 0.12. A gap of 0.1
                // falls inside the dead zone and leaves vertical speed unchanged.
                double diff = path.getNextEntityPos(this).y - position().y;

                if (Math.abs(diff) > VERTICAL_DEADZONE) {
                    targetY = Mth.clamp(diff * VERTICAL_GAIN, -getUpLift(), getUpLift());
                    hasTarget = true;
                }
            } else if (!this.isEyeInFluid(FluidTags.WATER) && this.checkForCollide()) {
                targetY = -SURFACE_SINK;
                hasTarget = true;
            }

            if (hasTarget) {
                Vec3 delta = getDeltaMovement();
                // A vertical speed of 0 heading for 0.12 becomes 0.024 this tick.
                setDeltaMovement(
                        delta.x,
                        Mth.lerp(VERTICAL_SMOOTHING, delta.y, targetY),
                        delta.z
                );
            }
        }
    }

    private double getUpLift(){
        return 0.12;
    }

    @Override
    protected @NonNull PathNavigation createNavigation(@NonNull Level level) {
        return new LITWaterBoundNav(this, level, allowBreaching());
    }

    private boolean allowBreaching(){
        return true;
    }

    protected float getWaterSlowDown(){
        return 0.8F;
    }

    public double getFluidJumpThreshold(){
        return maxUpStep();
    }

    protected boolean checkForCollide(){
        AABB aabb = this.getBoundingBox();
        return this.level().noBlockCollision(this, aabb.inflate(0.5, 0.0, 0.5));
    }

    @Override
    protected float getJumpPower(){
        // Jumping is disabled unless isSwimming is true.
        return this.isSwimming() ? super.getJumpPower() : 0;
    }
}
