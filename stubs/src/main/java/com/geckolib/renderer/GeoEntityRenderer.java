// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// Rendering itself is not rebuilt: renderFrame runs GeckoLib's per-frame hooks in order and returns the pass.
@SuppressWarnings("unchecked")
public class GeoEntityRenderer<T extends Entity & GeoEntity, R extends EntityRenderState> extends EntityRenderer<T, R> {
    protected final GeoModel<T> model;
    protected float scaleWidth = 1.0f;
    protected float scaleHeight = 1.0f;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {
    }

    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
        renderPassInfo.setModelScale(widthScale, heightScale);
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
    }

    public RenderPassInfo<R> renderFrame(T entity, float partialTick) {
        return renderFrame(entity, partialTick, new BoneSnapshots());
    }

    /**
     * Only isBaby and ageScale are filled, in a LivingEntityRenderState cast to R, and nothing is
     * drawn; GeckoLib itself extracts a full render state and renders the model.
     */
    public RenderPassInfo<R> renderFrame(T entity, float partialTick, BoneSnapshots snapshots) {
        LivingEntityRenderState state = new LivingEntityRenderState();
        state.isBaby = ((LivingEntity) entity).isBaby();
        state.ageScale = ((LivingEntity) entity).getAgeScale();
        addRenderData(entity, null, (R) state, partialTick);
        RenderPassInfo<R> pass = new RenderPassInfo<>((R) state);
        scaleModelForRender(pass, scaleWidth, scaleHeight);
        adjustModelBonesForRender(pass, snapshots);
        return pass;
    }
}
