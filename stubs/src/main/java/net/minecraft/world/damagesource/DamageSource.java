// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public record DamageSource(String msgId, @Nullable Entity entity) {
    public @Nullable Entity getEntity() {
        return entity;
    }
}
