// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    BASS, SNARE
}
