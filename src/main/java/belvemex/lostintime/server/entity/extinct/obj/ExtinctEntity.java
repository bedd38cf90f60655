package belvemex.lostintime.server.entity.extinct.obj;

import belvemex.lostintime.server.entity.extinct.obj.nav.LITGroundNav;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Shared base for every "extinct" entity. All extinct species extend Animal so they interoperate
 * with vanilla breeding and feeding systems. Sets up the extinct look, move and body-rotation
 * controls, ground navigation, synced gender and running flags, and the GeckoLib movement
 * animations.
 * <p>
 * Per-species values such as the baby scale are looked up from the {@link ExtinctEntityProperties}
 * registry by entity type.
 */
public class ExtinctEntity extends Animal implements GeoEntity {
    /**
     * Defaults to false (not male) until finalizeSpawn, breeding or a save load sets it.
     */
    public static final EntityDataAccessor<Boolean> MALE = SynchedEntityData.defineId(ExtinctEntity.class, EntityDataSerializers.BOOLEAN);
    public static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.defineId(ExtinctEntity.class, EntityDataSerializers.BOOLEAN);

    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("Idle");
    protected static final RawAnimation WALK = RawAnimation.begin().thenLoop("Walk");
    protected static final RawAnimation RUN = RawAnimation.begin().thenLoop("Run");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ExtinctEntity(EntityType<? extends ExtinctEntity> entityType, Level level) {
        super(entityType, level);
        // Installed after super so these replace the vanilla controls. ExtinctAvianEntity captures
        // this move control as its ground control.
        this.lookControl = new ExtinctLookControl(this);
        this.moveControl = new ExtinctMoveControl(this);
    }

    @Override
    protected @NonNull PathNavigation createNavigation(@NonNull Level level) {
        // Called from the Mob constructor before this class's fields exist, so it must not read
        // instance fields.
        return new LITGroundNav(this, level);
    }

    public float getBabyScale() {
        ExtinctEntityProperties<?> props = ExtinctEntityProperties.forType(this.getType());
        // Falls back to 0.5 when no properties are registered for this type.
        return props == null ? 0.5f : (float) props.getBabyScale();
    }

    protected static float bodySize(LivingEntity e) {
        // Width² × height. For example, 0.9 wide and 1.4 tall gives 1.134.
        return e.getBbWidth() * e.getBbWidth() * e.getBbHeight();
    }

    /**
     * Default predation rule: we prey on animals and monsters whose bounding-box volume is no
     * larger than ours, unless they are the same species. Subclasses can override to widen this.
     */
    protected boolean isPrey(LivingEntity target) {
        if (target.getType() == this.getType()) return false;
        // Equal size still counts as prey. Only a strictly larger body is excluded.
        if (bodySize(target) > bodySize(this)) return false;
        return target instanceof Animal
                || target instanceof Enemy;
    }

    /**
     * Scale multiplier for this instance's current age. Adults return 1.0, babies use
     * {@link #getBabyScale()}.
     */
    public float getAgeScale() {
        return this.isBaby() ? getBabyScale() : 1.0f;
    }

    /**
     * Shared AttributeSupplier fragment. Subclasses add their own base attributes (max health,
     * movement speed, attack damage) on top by chaining `.add(...)`.
     */
    public static AttributeSupplier.Builder createExtinctAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.ATTACK_DAMAGE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(MALE, false);
        builder.define(RUNNING, false);
    }

    @Override
    protected @NonNull BodyRotationControl createBodyControl() {
        return new ExtinctBodyRotationControl(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("movement", 5,
                state -> state.setAndContinue(state.isMoving() ? this.isRunning() ? RUN : WALK : IDLE)));
    }

    @Override
    protected void addAdditionalSaveData(@NonNull ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("isMale", this.entityData.get(MALE));
    }

    @Override
    protected void readAdditionalSaveData(@NonNull ValueInput input) {
        super.readAdditionalSaveData(input);
        this.entityData.set(MALE, input.getBooleanOr("isMale", false));
    }

    public boolean isRunning() {
        // Having any target counts as running, even when RUNNING is false.
        return this.entityData.get(RUNNING) || getTarget() != null;
    }

    @Override
    public @NonNull AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Base turn rate used by head and body control. Subclasses can override
     * for species-specific agility.
     */
    public float getTurnSpeed() { return 0.1f; }

    /** How fast the head follows the look direction (deg/tick). */
    public float getHeadTurnSpeed() { return getTurnSpeed() * 180f; }

    /** Per-tick cap on the body-turn delta, in degrees. */
    public float getMaxYawPerTick() { return Math.max(4.0f, getTurnSpeed() * 180f); }

    /** How quickly the body trails the head, per tick. */
    public float getBodyFollowSpeed() { return 0.3f; }

    @Override
    public boolean isFood(@NonNull ItemStack itemStack) {
        // No item counts as food, so vanilla hand-feeding never succeeds with any item.
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Never despawns because of player distance.
        return false;
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData) {
        // Gender is rolled before super.finalizeSpawn, so it is already set while the rest of
        // spawning runs.
        this.setGender(random.nextBoolean());
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    /**
     * Turns the head toward the target when it is close. Otherwise, while following a path, the
     * head looks along the next couple of path nodes so it shifts before the body turns.
     */
    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        LivingEntity target = this.getTarget();
        boolean hasTarget = false;
        float turnSpeed = getHeadTurnSpeed();
        // Compares plain distance against width² × 3. A width of 2 tracks targets closer than 12
        // blocks, and small species track only very near targets.
        if (target != null && this.distanceTo(target) < this.getBbWidth() * this.getBbWidth() * 3) {
            double dx = target.getX() - this.getX();
            double dz = target.getZ() - this.getZ();
            double dy = target.getEyeY() - this.getEyeY();
            // atan2 gives the angle from +X. Subtracting 90 converts it to Minecraft yaw, where 0
            // faces +Z.
            float desiredYaw = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90f;
            float desiredPitch = Mth.clamp(
                    (float) -(Mth.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180 / Math.PI)), -20f, 20f);
            this.setYHeadRot(Mth.approachDegrees(this.getYHeadRot(), desiredYaw, turnSpeed));
            // Pitch follows at half the head yaw speed.
            this.setXRot(Mth.approachDegrees(this.getXRot(), desiredPitch, turnSpeed * 0.5f));
            hasTarget = true;
        }

        if (!hasTarget) {
            Path path = this.getNavigation().getPath();
            if (path != null && this.navigation.isInProgress()) {
                Node nextPos = path.getNextNode();
                if (nextPos != null) {
                    // The per-step deltas telescope into the offset from the current block to the
                    // last look-ahead node. From (0,0) through nodes (1,0) and (2,1), dx is 2 and
                    // dz is 1.
                    int lookAheadCount = 2;
                    int startIndex = path.getNextNodeIndex();
                    int pathLength = path.getNodeCount();
                    double dx = 0, dz = 0;
                    int count = 0;
                    BlockPos fromPos = BlockPos.containing(this.getX(),this.getY(),this.getZ());
                    for (int i = 0; i < lookAheadCount; i++) {
                        int idx = startIndex + i;
                        if (idx >= pathLength) break;
                        Node node = path.getNode(idx);
                        BlockPos nodePos = node.asBlockPos();
                        BlockPos prevPos = (i == 0) ? fromPos : path.getNode(startIndex + i - 1).asBlockPos();
                        dx += nodePos.getX() - prevPos.getX();
                        dz += nodePos.getZ() - prevPos.getZ();
                        count++;
                    }

                    // Skips zero displacement, since atan2(0, 0) would give a meaningless heading.
                    if (count > 0 && (dx != 0 || dz != 0)) {
                        float desiredYaw = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90f;
                        // While path-following, the head turns at 60% of head speed and pitch
                        // eases back to level at 30%.
                        this.setYHeadRot(Mth.approachDegrees(this.getYHeadRot(), desiredYaw, turnSpeed * 0.6f));
                        // Nod back toward level when we're wandering and not targeting anything.
                        this.setXRot(Mth.approachDegrees(this.getXRot(), 0f, turnSpeed * 0.3f));
                    }
                }
            }
        }
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(@NonNull ServerLevel serverLevel, @NonNull AgeableMob mob) {
        Entity entity = this.getType().create(serverLevel, EntitySpawnReason.BREEDING);
        if(entity instanceof ExtinctEntity child) {
            // Breeding offspring get a fresh random gender independent of the parents.
            child.setGender(random.nextBoolean());
        }
        return (AgeableMob) entity;
    }
    @Override
    public boolean canMate(Animal animal) {
        boolean ret = super.canMate(animal);
        if(ret) {
            if(animal instanceof ExtinctEntity mate) {
                // Two extinct mates must have opposite gender flags. A non-extinct partner is
                // accepted whenever Animal.canMate allows it.
                return mate.getGender() != this.getGender();
            }
            return true;
        }
        return false;
    }

    public boolean getGender() {
        return this.entityData.get(MALE);
    }

    public void setGender(boolean ismale) {
        this.entityData.set(MALE, ismale);
    }

    public void setRunning(boolean running) {
        this.entityData.set(RUNNING, running);
    }
}
