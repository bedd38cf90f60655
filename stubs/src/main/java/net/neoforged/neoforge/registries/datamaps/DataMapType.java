// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.registries.datamaps;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record DataMapType<R, T>(ResourceKey<Registry<R>> registryKey, Identifier id) {
}
