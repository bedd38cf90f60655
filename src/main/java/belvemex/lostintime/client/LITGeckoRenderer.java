/*
 * GeckoLib entity renderer for extinct entities that adds procedural bone motion on top of
 * keyframe animation. During render-state extraction it records the gender. If a client animator
 * is registered for the entity's type, it also advances that animator and stores its per-bone
 * states. Later, when bones are posed, those states are added to each named bone after GeckoLib's
 * own adjustments. The two data tickets carry data between these steps and to LITGeckoModel's
 * texture choice.
 */
package belvemex.lostintime.client;

import belvemex.lostintime.client.animation.LITAnimationMap;
import belvemex.lostintime.client.animation.obj.LITBoneState;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.RenderPassInfo;
import com.google.common.reflect.TypeToken;

import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.EntityType;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class LITGeckoRenderer<T extends ExtinctEntity, R extends EntityRenderState> extends GeoEntityRenderer<T, R> {
    /**
     * Maps a bone name to its extra rotation and offset. This entry is absent when there is no
     * animator or the animator returns no states.
     */
    public static final DataTicket<Map<String, LITBoneState>> BONE_STATES = DataTicket.create("lostintime:bone_states", new TypeToken<Map<String, LITBoneState>>() { });
    /**
     * Read by LITGeckoModel to pick the male texture.
     */
    public static final DataTicket<Boolean> MALE = DataTicket.create("lostintime:male", new TypeToken<Boolean>() { });

    /**
     * Both scale fields come from one properties value, so the model scales evenly on width and
     * height.
     */
    public LITGeckoRenderer(EntityRendererProvider.Context ctx, EntityType<T> type, ExtinctEntityProperties<T> resource) {
        super(ctx, new LITGeckoModel<>(resource));
        this.scaleHeight = resource.getScale();
        this.scaleWidth = resource.getScale();
    }

    @Override
    public void scaleModelForRender(@NonNull final RenderPassInfo<R> renderPassInfo, final float widthScale, final float heightScale) {
        // Non-living render states keep a factor of 1, so only living entities are scaled by age.
        float ageScale = 1.0f;

        if (renderPassInfo.renderState() instanceof LivingEntityRenderState livingRenderState) {
            ageScale = livingRenderState.ageScale;
        }
        // The incoming width and height scales are multiplied by ageScale. For example, a scale of
        // 2 with ageScale 0.5 gives 1.
        super.scaleModelForRender(renderPassInfo, widthScale * ageScale, heightScale * ageScale);
    }

    @Override
    public void addRenderData(@NonNull T animatable, @Nullable Void relatedObject, @NonNull R renderState, float partialTick) {
        // Gender is stored before the animator check, so texture choice works even for types
        // without an animator.
        renderState.addGeckolibData(MALE, animatable.getGender());

        LITClientAnimator animator = LITAnimationMap.get(animatable);
        if (animator == null) {
            return;
        }

        // The animator is advanced with partialTick before its states are read, so the states
        // match this frame.
        animator.update(animatable, partialTick);
        Map<String, LITBoneState> states = animator.getBoneStates(animatable);
        // A null or empty result leaves BONE_STATES unset, which adjustModelBonesForRender treats
        // as nothing to apply.
        if (states == null || states.isEmpty()) {
            return;
        }
        renderState.addGeckolibData(BONE_STATES, states);
    }

    @Override
    public void adjustModelBonesForRender(@NonNull RenderPassInfo<R> renderPassInfo, @NonNull BoneSnapshots snapshots) {
        // Super runs first, so the procedural values are added to GeckoLib's pose instead of being
        // overwritten by it.
        super.adjustModelBonesForRender(renderPassInfo, snapshots);
        Map<String, LITBoneState> boneTransforms = renderPassInfo.getGeckolibData(BONE_STATES);
        if (boneTransforms == null) {
            return;
        }

        // Names with no matching bone in the snapshots are skipped by ifPresent.
        boneTransforms.forEach((boneName, state) -> snapshots.ifPresent(boneName, bone -> {
            bone.setRotation(bone.getRotX() + state.angleX, bone.getRotY() + state.angleY, bone.getRotZ() + state.angleZ);
            // X and Y offsets are subtracted and the Z offset is added. Animators that produce
            // offsets must follow this sign convention.
            bone.setTranslation(bone.getTranslateX() - state.offsetX, bone.getTranslateY() - state.offsetY, bone.getTranslateZ() + state.offsetZ);
        }));
    }
}
