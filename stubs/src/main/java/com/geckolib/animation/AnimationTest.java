// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animation;

public class AnimationTest<T> {
    private final T animatable;
    private final boolean moving;
    private final AnimationController<T> controller;

    public AnimationTest(T animatable, boolean moving, AnimationController<T> controller) {
        this.animatable = animatable;
        this.moving = moving;
        this.controller = controller;
    }

    public T animatable() {
        return animatable;
    }

    public boolean isMoving() {
        return moving;
    }

    public AnimationController<T> controller() {
        return controller;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
