// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
