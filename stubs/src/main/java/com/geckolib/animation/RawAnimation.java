// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> animationNames = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /**
     * Keeps only the name; GeckoLib also records the loop type.
     */
    public RawAnimation thenLoop(String animationName) {
        animationNames.add(animationName);
        return this;
    }

    public List<String> animationNames() {
        return animationNames;
    }
}
