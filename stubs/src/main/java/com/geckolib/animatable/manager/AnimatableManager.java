// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animatable.manager;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animation.AnimationController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnimatableManager<T extends GeoEntity> {
    private final T animatable;
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(T animatable) {
        this.animatable = animatable;
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<String> process(String controllerName, boolean moving) {
        AnimationController controller = controllers.get(controllerName);
        if (controller == null) {
            throw new IllegalArgumentException("no controller " + controllerName);
        }
        return controller.process(animatable, moving);
    }

    public static class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        public ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                this.controllers.put(controller.getName(), controller);
            }
            return this;
        }
    }
}
