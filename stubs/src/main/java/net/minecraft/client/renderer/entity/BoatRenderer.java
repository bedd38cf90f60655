// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public class BoatRenderer extends EntityRenderer<Entity, EntityRenderState> {
    private final ModelLayerLocation layer;

    public BoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context);
        // Only kept; Minecraft bakes the boat model from this layer.
        this.layer = layer;
    }

    public ModelLayerLocation layer() {
        return layer;
    }
}
