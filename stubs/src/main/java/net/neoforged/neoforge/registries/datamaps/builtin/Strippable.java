// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.world.level.block.Block;

public record Strippable(Block strippedBlock) {
}
