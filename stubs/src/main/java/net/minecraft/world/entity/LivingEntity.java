// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    private float health;
    private float speed;
    private boolean jumping;
    private boolean swimming;
    private LivingEntity lastHurtByMob;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = this.getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.STEP_HEIGHT)
                .add(NeoForgeMod.SWIM_SPEED);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    @Override
    void tickAfterBase() {
        this.aiStep();
        this.tickHeadTurn();
    }

    void tickHeadTurn() {
    }

    @Override
    public void baseTick() {
        this.yBodyRotO = this.yBodyRot;
        this.yHeadRotO = this.yHeadRot;
        super.baseTick();
    }

    public void aiStep() {
        if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel) {
            this.serverAiStep(serverLevel);
        }
        this.travel(Vec3.ZERO);
    }

    void serverAiStep(ServerLevel level) {
    }

    public void travel(Vec3 travelVector) {
    }

    protected void travelFlying(Vec3 travelVector, float speed) {
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        this.lastDamageSource = source;
        if (source.getEntity() instanceof LivingEntity attacker) this.lastHurtByMob = attacker;
        this.setHealth(health - amount);
        return true;
    }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    public float getYHeadRot() { return yHeadRot; }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }

    @Override
    public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }

    protected float getJumpPower() { return 0.42f; }

    public void jumpFromGround() {
        Vec3 delta = getDeltaMovement();
        setDeltaMovement(delta.x, getJumpPower(), delta.z);
    }

    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public boolean isJumping() { return jumping; }
    public boolean isSwimming() { return swimming; }
    public void setSwimming(boolean swimming) { this.swimming = swimming; }
    public boolean onClimbable() { return false; }
    public boolean isSleeping() { return false; }
    public boolean isBaby() { return false; }
    public float getAgeScale() { return 1.0f; }
}
