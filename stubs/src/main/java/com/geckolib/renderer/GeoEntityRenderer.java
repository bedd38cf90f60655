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

    @Override
    public R createRenderState() {
        return (R) new EntityRenderState();
    }

    @Override
    public R createRenderState(T entity, float partialTick) {
        R state = entity instanceof LivingEntity ? (R) new LivingEntityRenderState() : createRenderState();
        extractRenderState(entity, state, partialTick);
        return state;
    }

    @Override
    public void extractRenderState(T entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        addRenderData(entity, null, state, partialTick);
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {
    }

    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
        renderPassInfo.setModelScale(widthScale, heightScale);
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
    }

    public RenderPassInfo<R> renderFrame(T entity, float partialTick, String... boneNames) {
        return renderFrame(entity, partialTick, new BoneSnapshots(boneNames));
    }

    public RenderPassInfo<R> renderFrame(T entity, float partialTick, BoneSnapshots snapshots) {
        R state = createRenderState(entity, partialTick);
        RenderPassInfo<R> pass = new RenderPassInfo<>(state, snapshots);
        scaleModelForRender(pass, scaleWidth, scaleHeight);
        adjustModelBonesForRender(pass, pass.boneSnapshots());
        return pass;
    }
}
