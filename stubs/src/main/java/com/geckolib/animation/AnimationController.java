// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animation;

import java.util.List;

public class AnimationController<T> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    // Runs the state handler once; answers the chosen animation's names.
    public List<String> process(boolean moving) {
        stateHandler.handle(new AnimationTest<>(moving, this));
        return currentAnimation.animationNames();
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationTest<A> state);
    }
}
