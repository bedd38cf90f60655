// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animation;

import java.util.List;

public class AnimationController<T> {
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public int getTransitionTicks() {
        return transitionTicks;
    }

    public AnimationStateHandler<T> getStateHandler() {
        return stateHandler;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    // Runs the state handler once; answers the chosen animation's names (empty when the handler stops).
    public List<String> process(T animatable, boolean moving) {
        PlayState state = stateHandler.handle(new AnimationTest<>(animatable, moving, this));
        return state == PlayState.STOP || currentAnimation == null ? List.of() : currentAnimation.animationNames();
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationTest<A> state);
    }
}
