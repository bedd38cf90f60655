// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    @Override
    void tickAfterBase() {
        this.aiStep();
    }

    @Override
    public void baseTick() {
        this.yBodyRotO = this.yBodyRot;
        this.yHeadRotO = this.yHeadRot;
        super.baseTick();
    }

    /**
     * Empty here; the game's aiStep moves the entity, including calling travel.
     */
    public void aiStep() {
    }

    public void travel(Vec3 travelVector) {
    }

    protected void travelFlying(Vec3 travelVector, float speed) {
    }

    public float getHealth() { return health; }

    public boolean isAlive() { return health > 0; }

    /**
     * Subtracts the raw amount and floors at zero; the game's hurt also weighs invulnerability,
     * armor and events, and reports whether damage was dealt.
     */
    public void hurt(DamageSource source, float amount) {
        this.health = Math.max(0, health - amount);
    }

    public float getYHeadRot() { return yHeadRot; }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public float getSpeed() { return 0.0f; }

    public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }

    protected float getJumpPower() { return 0.42f; }

    public void jumpFromGround() {
    }

    public void setJumping(boolean jumping) {
    }
    public boolean isSwimming() { return false; }
    public boolean onClimbable() { return false; }
    public boolean isSleeping() { return false; }
    public boolean isBaby() { return false; }
    public float getAgeScale() { return 1.0f; }
}
