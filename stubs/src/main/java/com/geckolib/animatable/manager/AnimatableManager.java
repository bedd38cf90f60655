// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animatable.manager;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animation.AnimationController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnimatableManager<T extends GeoEntity> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(T animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public List<String> process(String controllerName, boolean moving) {
        return controllers.get(controllerName).process(moving);
    }

    public static class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        public ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        /**
         * Takes one controller and returns nothing, unlike GeckoLib's add, which takes several and
         * returns the registrar for chaining; here a reused name overwrites the earlier
         * controller.
         */
        public void add(AnimationController<?> controller) {
            controllers.put(controller.getName(), controller);
        }
    }
}
