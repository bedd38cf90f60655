// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animation;

public class AnimationTest<T> {
    private final boolean moving;
    private final AnimationController<T> controller;

    public AnimationTest(boolean moving, AnimationController<T> controller) {
        this.moving = moving;
        this.controller = controller;
    }

    /**
     * Set by the caller here; GeckoLib derives it from entity movement.
     */
    public boolean isMoving() {
        return moving;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
