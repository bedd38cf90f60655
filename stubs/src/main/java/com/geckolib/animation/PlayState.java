// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.animation;

public enum PlayState {
    CONTINUE
}
