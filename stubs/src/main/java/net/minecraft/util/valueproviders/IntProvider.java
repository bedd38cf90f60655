// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.util.valueproviders;

public interface IntProvider {
}
