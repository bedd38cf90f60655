// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class NeoForgeDataMaps {
    /**
     * No codec here, unlike NeoForge's map type.
     */
    public static final DataMapType<Block, Strippable> STRIPPABLES = new DataMapType<>(Registries.BLOCK, Identifier.fromNamespaceAndPath("neoforge", "strippables"));
}
