// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
}
