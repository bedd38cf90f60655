/*
 * GeckoLib model for extinct entities. It derives all resource locations once from the properties'
 * name and then chooses among them on each render. The model and animation share one identifier
 * under entity/, and there are three textures: default, male and baby. Texture choice reads the
 * baby flag of living render states and the MALE value that LITGeckoRenderer stores in the render
 * state.
 */
package belvemex.lostintime.client;

import belvemex.lostintime.LostInTime;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class LITGeckoModel<T extends ExtinctEntity> extends GeoModel<T> {
    private final Identifier modelPath;
    private final Identifier texturePath;
    private final Identifier texturePathMale;
    private final Identifier texturePathBaby;
    private final Identifier animationsPath;

    /**
     * Example: name allosaurus gives model and animations lostintime:entity/allosaurus, and
     * textures lostintime:textures/entity/allosaurus.png, allosaurus_male.png and
     * allosaurus_baby.png.
     */
    public <B extends ExtinctEntity> LITGeckoModel(ExtinctEntityProperties<B> resource) {
        super();
        modelPath = buildFormattedModelPath(LostInTime.createID(resource.getName()));
        animationsPath = buildFormattedAnimationPath(LostInTime.createID(resource.getName()));
        texturePath = buildFormattedTexturePath(LostInTime.createID(resource.getName()));
        texturePathMale = buildFormattedTexturePath(LostInTime.createID(resource.getName() + "_male"));
        texturePathBaby = buildFormattedTexturePath(LostInTime.createID(resource.getName() + "_baby"));
    }

    public @NonNull Identifier getModelResource(@NonNull GeoRenderState renderState) {
        return modelPath;
    }

    public @NonNull Identifier getTextureResource(@NonNull GeoRenderState renderState) {
        // The baby check comes first, so a baby male still uses the baby texture.
        if (renderState instanceof LivingEntityRenderState livingRenderState && livingRenderState.isBaby) {
            return texturePathBaby;
        }

        // Boolean.TRUE.equals treats a missing MALE entry (null) as not male, so the default
        // texture is used.
        if (Boolean.TRUE.equals(renderState.getGeckolibData(LITGeckoRenderer.MALE))) {
            return texturePathMale;
        }

            return texturePath;
    }

    @Override
    public @NonNull Identifier getAnimationResource(@NonNull T animatable) {
        return animationsPath;
    }

    /**
     * Gives the same result as buildFormattedModelPath: both add entity/ in front of the path and
     * keep the namespace.
     */
    public Identifier buildFormattedAnimationPath(Identifier initPath) {
        return initPath.withPrefix("entity/");
    }

    /**
     * Replaces the whole path and keeps the namespace, adding the textures/entity/ folder and the
     * .png suffix.
     */
    public Identifier buildFormattedTexturePath(Identifier initPath) {
        return initPath.withPath("textures/entity/" + initPath.getPath() + ".png");
    }

    public Identifier buildFormattedModelPath(Identifier initPath) {
        return initPath.withPrefix("entity/");
    }
}
