// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
}
