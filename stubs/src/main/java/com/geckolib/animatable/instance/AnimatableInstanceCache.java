// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animatable.instance;

public class AnimatableInstanceCache {
}
