// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType();
    public static final SoundType GRASS = new SoundType();
    public static final SoundType SAND = new SoundType();
    public static final SoundType LADDER = new SoundType();

    private SoundType() {}
}
