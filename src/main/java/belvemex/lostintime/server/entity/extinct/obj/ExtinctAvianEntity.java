package belvemex.lostintime.server.entity.extinct.obj;

import belvemex.lostintime.server.entity.extinct.obj.nav.LITFlyingNav;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;

/**
 * Base for flying extinct entities. Adds a flying/grounded toggle on top of
 * {@link ExtinctEntity}: when flying, movement is handled by a {@link ExtinctFlyingMoveControl}
 * and {@link net.minecraft.world.entity.ai.navigation.FlyingPathNavigation}; when grounded, the
 * inherited move control and ground navigation are restored.
 * <p>
 * Behavior hooks ({@link #getMaxFlyHeight}, {@link #getMinFlyHeight}, {@link #getLandChance},
 * {@link #getTakeoffChance}, {@link #hoversInPlace}) default to values for generic birds and are
 * meant to be specialized per species. A sleeping bird descends and lands on its own.
 */
public class ExtinctAvianEntity extends ExtinctEntity {
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.defineId(ExtinctAvianEntity.class, EntityDataSerializers.BOOLEAN);
    // Urge to come down — distinct from FLYING so a cruising bird can glide until
    // it reaches the ground instead of snapping to the surface the moment the desire is set.
    private static final EntityDataAccessor<Boolean> WANTS_TO_LAND = SynchedEntityData.defineId(ExtinctAvianEntity.class, EntityDataSerializers.BOOLEAN);

    protected static final RawAnimation FLY = RawAnimation.begin().thenLoop("Fly");

    private final MoveControl groundMoveControl;
    private final MoveControl flyingMoveControl;
    private PathNavigation groundNavigation;
    private FlyingPathNavigation flyingNavigation;
    private int takeoffCooldown;
    private int landingCooldown;
    private int flightTicks;

    public ExtinctAvianEntity(EntityType<? extends ExtinctEntity> entityType, Level level) {
        super(entityType, level);
        // Captures the ExtinctMoveControl that the ExtinctEntity constructor installed, so
        // setFlying(false) can restore it later.
        this.groundMoveControl = this.moveControl;
        // hoversInPlace() is read once, here in the constructor, before subclass fields are
        // assigned, so overrides must return a constant that does not depend on instance fields.
        this.flyingMoveControl = new ExtinctFlyingMoveControl(this, 20, this.hoversInPlace());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(FLYING, false);
        // Starts true to match the grounded default, keeping WANTS_TO_LAND equal to !FLYING until
        // flight changes it.
        builder.define(WANTS_TO_LAND, true);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Replaces the parent's movement controller. Flight overrides walk and idle, and RUN is
        // never chosen here.
        controllers.add(new AnimationController<>("movement", 5,
                state -> state.setAndContinue(this.isFlying()
                        ? FLY
                        : state.isMoving() ? WALK : IDLE)));
    }

    public boolean isFlying() {
        return this.entityData.get(FLYING);
    }

    public boolean wantsToLand() {
        return this.entityData.get(WANTS_TO_LAND);
    }

    public void setFlying(boolean flying) {
        // Repeated calls with the same state must not reapply the lift, the cooldown or the
        // control swap.
        if (this.isFlying() == flying) {
            return;
        }
        this.entityData.set(FLYING, flying);
        // Takeoff clears the land urge; grounding sets it.
        this.entityData.set(WANTS_TO_LAND, !flying);
        if (flying) {
            this.moveControl = this.flyingMoveControl;
            // The old navigator is stopped before the swap so its path does not resume when the
            // bird switches back.
            this.getGroundNavigation().stop();
            this.navigation = this.getFlyingNavigation();
            Vec3 delta = this.getDeltaMovement();
            // Give an upward kick on takeoff so the bird visibly lifts off. In water the current
            // vertical velocity is kept and the lift is added on top of it.
            this.setDeltaMovement(delta.x, (this.isInWater() ? delta.y : 0.0) + this.getTakeoffLift(), delta.z);
        } else {
            this.moveControl = this.groundMoveControl;
            this.getFlyingNavigation().stop();
            this.navigation = this.getGroundNavigation();
            this.setNoGravity(false);
            // Set on every grounding, including sleep landings and save loads. tryTakeoff will not
            // roll again for 60 ticks.
            this.takeoffCooldown = 60;
        }
    }

    @Override
    protected @NonNull PathNavigation createNavigation(@NonNull Level level) {
        // createNavigation runs from Mob's constructor, before this class's fields are set up,
        // so the ground nav is built lazily.
        return this.getGroundNavigation();
    }

    protected PathNavigation getGroundNavigation() {
        if (this.groundNavigation == null) {
            this.groundNavigation = super.createNavigation(this.level());
        }
        return this.groundNavigation;
    }

    protected FlyingPathNavigation getFlyingNavigation() {
        if (this.flyingNavigation == null) {
            this.flyingNavigation = new LITFlyingNav(this, this.level());
            this.flyingNavigation.setCanOpenDoors(false);
            this.flyingNavigation.setCanFloat(true);
        }
        return this.flyingNavigation;
    }

    @Override
    public void travel(@NonNull Vec3 travelVector) {
        if (this.isFlying()) {
            this.travelFlying(travelVector, this.getSpeed());
            return;
        }
        super.travel(travelVector);
    }

    @Override
    public float getSpeed() {
        // Read every flying tick, so a subclass's attribute supplier has to include FLYING_SPEED.
        return this.isFlying() ? (float) this.getAttributeValue(Attributes.FLYING_SPEED) : super.getSpeed();
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, @NonNull BlockState state, @NonNull BlockPos pos) {
        // No fall damage accumulates or applies while flying.
        if (!this.isFlying()) {
            super.checkFallDamage(y, onGround, state, pos);
        }
    }

    @Override
    public boolean onClimbable() {
        return !this.isFlying() && super.onClimbable();
    }

    @Override
    public void jumpFromGround() {
        if (!this.isFlying()) {
            super.jumpFromGround();
        }
    }

    @Override
    public void setJumping(boolean jumping) {
        if (!this.isFlying()) {
            super.setJumping(jumping);
        }
    }

    @Override
    public void aiStep() {
        if (this.takeoffCooldown > 0) {
            this.takeoffCooldown--;
        }
        if (this.landingCooldown > 0) {
            this.landingCooldown--;
        }
        // Counts consecutive flying ticks and resets to 0 on any grounded tick.
        this.flightTicks = this.isFlying() ? this.flightTicks + 1 : 0;
        super.aiStep();
        // Flag changes happen only on the server. Clients see FLYING and WANTS_TO_LAND through
        // synced data.
        if (this.level().isClientSide()) {
            return;
        }
        // Gravity is off only for hovering birds in flight. Non-hovering flyers keep gravity and
        // rely on handleFlying for lift.
        this.setNoGravity(this.isFlying() && this.hoversInPlace());
        if (this.isSleeping()) {
            // Only swap the flying flag at the very end — never zero the entity's own velocity
            // mid-landing-arc, or the bird freezes at the moment the flight ends.
            if (this.isFlying() && (this.onGround() || this.hasSolidBelow())) {
                this.setFlying(false);
            } else if (this.isFlying()) {
                // Keep gliding and descend until there is ground beneath.
                this.entityData.set(WANTS_TO_LAND, true);
                this.handleFlying();
            }
            // Sleeping birds skip forced takeoff, altitude control and spontaneous takeoff.
            return;
        }
        // Forced takeoff when falling faster than 0.5 per tick or in water. This ignores
        // takeoffCooldown, and it runs after the sleeping branch has already returned.
        if (!this.isFlying() && (this.getDeltaMovement().y < -0.5 || this.isInWater())) {
            this.setFlying(true);
        }
        if (this.isFlying()) {
            this.handleFlying();
            this.tryLanding();
        } else {
            this.tryTakeoff();
        }
    }

    /**
     * Keeps the bird at a sensible cruise altitude while airborne: climbs when below
     * {@link #getMinFlyHeight()} and dives when above {@link #getMaxFlyHeight()}. A
     * {@link #wantsToLand()} urge suspends altitude control so the bird glides down to the ground.
     * Hovering subclasses hold their height when they have no path, unless they want to land.
     * After flying longer than {@link #getMaxFlightTicks()} the bird may decide to land.
     */
    protected void handleFlying() {
        Vec3 delta = this.getDeltaMovement();
        if (this.getNavigation().isDone()) {
            if (this.hoversInPlace() && !this.wantsToLand()) {
                // Hovering replaces vertical speed with a small 0.01 lift, holding height against
                // drift, until the bird wants to land; then it glides down like the others.
                delta = new Vec3(delta.x, 0.01, delta.z);
            } else if (delta.y < 0.0) {
                // When gliding down, commit to the diving velocity instead of flopping back to level
                // flight every time the path momentarily ends.
                delta = this.getLookAngle().normalize().scale(this.getSpeed()).add(0.0, -0.1, 0.0);
            } else {
                // Without a path, level or climbing flight sinks by 0.005 per tick.
                delta = delta.add(0.0, -0.005, 0.0);
            }
        }
        if (!this.hoversInPlace() && !this.wantsToLand()) {
            double altitude = this.getAltitudeAboveGround();
            double maxFly = this.getMaxFlyHeight();
            double minFly = this.getMinFlyHeight();
            if (maxFly > 0 && altitude > maxFly) {
                // Above the ceiling any upward speed is dropped, then 0.06 is subtracted. For
                // example, y 0.1 becomes -0.06.
                delta = new Vec3(delta.x, Math.min(delta.y, 0.0) - 0.06, delta.z);
            } else if (minFly > 0 && altitude < minFly) {
                // Climb boost scales with how far below the floor the bird is. With minFly 16 and
                // altitude 4, deficit is 0.75, so the climb is +0.085 on top of any upward speed.
                // At altitude 0 or below, deficit is capped at 1, giving +0.1.
                double deficit = Math.min(1.0, (minFly - altitude) / minFly);
                delta = new Vec3(delta.x, Math.max(delta.y, 0.0) + 0.04 + 0.06 * deficit, delta.z);
            }
        }
        this.setDeltaMovement(delta);
        if (!this.wantsToLand()) {
            int maxTicks = this.getMaxFlightTicks();
            // Tiredness needs strictly more than maxTicks consecutive flying ticks (601 by
            // default). After that the bird rolls getLandChance() each tick.
            boolean needsRest = maxTicks > 0 && this.flightTicks > maxTicks;
            if (needsRest && this.random.nextFloat() < this.getLandChance()) {
                this.entityData.set(WANTS_TO_LAND, true);
            }
        }
    }

    private void tryLanding() {
        // landingCooldown is only set after a landing, so it only matters if the bird is forced
        // back into flight within 40 ticks. During that time it cannot land again.
        if (this.landingCooldown > 0) {
            return;
        }
        // Landing needs the land urge plus either onGround or a solid-render block directly under
        // the feet.
        if (this.wantsToLand() && (this.onGround() || this.hasSolidBelow())) {
            this.setFlying(false);
            this.landingCooldown = 40;
        }
    }

    private void tryTakeoff() {
        if (this.takeoffCooldown > 0) {
            return;
        }
        // A non-positive chance skips the random roll entirely.
        if (this.getTakeoffChance() <= 0.0f) {
            return;
        }
        if (this.random.nextFloat() < this.getTakeoffChance()) {
            this.setFlying(true);
        }
    }

    protected boolean hasSolidBelow() {
        BlockPos below = this.blockPosition().below();
        return this.level().getBlockState(below).isSolidRender();
    }

    /**
     * Height of this bird above the motion-blocking (leaves excluded) heightmap of its column.
     */
    public double getAltitudeAboveGround() {
        // Example: Y 80 over a heightmap value of 64 gives 16. The result can be negative when the
        // bird is below the heightmap surface, such as in a cave.
        return this.getY() - this.level().getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.getBlockX(), this.getBlockZ());
    }

    /**
     * Whether this bird holds its height while it has no path instead of drifting down, until it
     * wants to land. Hovering birds also ignore gravity while flying and skip the altitude band.
     * Default false.
     */
    protected boolean hoversInPlace() {
        return false;
    }

    /**
     * Per-tick chance of taking off while grounded and off the takeoff cooldown. Zero or less
     * disables spontaneous takeoff.
     */
    protected float getTakeoffChance() {
        return 0.02f;
    }

    /**
     * Per-tick chance of deciding to land once the bird has flown longer than
     * {@link #getMaxFlightTicks()}.
     */
    protected float getLandChance() {
        return 0.01f;
    }

    /**
     * Soft ceiling: while flying, if the bird rises above this many blocks above the ground
     * beneath it, it actively dives back down. Zero or negative disables.
     */
    public double getMaxFlyHeight() {
        return 40.0;
    }

    /**
     * Soft floor: while flying, if the bird sinks below this many blocks above the
     * ground beneath it, it climbs. Together with {@link #getMaxFlyHeight} this keeps the bird
     * in a readable band. Zero or negative disables.
     */
    public double getMinFlyHeight() {
        return 16.0;
    }

    // Upward velocity added the moment a bird lifts off, so the ascent is a brief, visible flap
    // rather than an imperceptibly slow rise.
    protected double getTakeoffLift() {
        return 0.35;
    }

    // How long (in ticks) a bird will sustain flight before it may decide to land.
    // Zero or negative never tires.
    protected int getMaxFlightTicks() {
        return 600;
    }

    @Override
    protected void addAdditionalSaveData(@NonNull ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("isFlying", this.isFlying());
        output.putBoolean("wantsToLand", this.wantsToLand());
    }

    @Override
    protected void readAdditionalSaveData(@NonNull ValueInput input) {
        super.readAdditionalSaveData(input);
        // Must run before the wantsToLand restore below, because setFlying overwrites
        // WANTS_TO_LAND. Loading a flying bird also swaps in the flying controls and applies the
        // takeoff lift. A grounded bird returns early, since FLYING already defaults to false.
        this.setFlying(input.getBooleanOr("isFlying", false));
        // A missing key falls back to the grounded default: true when not flying, false when
        // flying.
        this.entityData.set(WANTS_TO_LAND, input.getBooleanOr("wantsToLand", !this.isFlying()));
    }
}
