// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.renderer.base;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class BoneSnapshots {
    private final Map<String, BoneSnapshot> bones = new LinkedHashMap<>();

    public BoneSnapshots(String... boneNames) {
        for (String name : boneNames) {
            bones.put(name, new BoneSnapshot());
        }
    }

    public BoneSnapshot get(String name) {
        return bones.get(name);
    }

    public void ifPresent(String name, Consumer<BoneSnapshot> action) {
        BoneSnapshot bone = bones.get(name);
        if (bone != null) {
            action.accept(bone);
        }
    }

    public static class BoneSnapshot {
        private float rotX, rotY, rotZ;
        private float translateX, translateY, translateZ;

        public void setRotation(float x, float y, float z) {
            rotX = x;
            rotY = y;
            rotZ = z;
        }

        public void setTranslation(float x, float y, float z) {
            translateX = x;
            translateY = y;
            translateZ = z;
        }

        public float getRotX() { return rotX; }
        public float getRotY() { return rotY; }
        public float getRotZ() { return rotZ; }
        public float getTranslateX() { return translateX; }
        public float getTranslateY() { return translateY; }
        public float getTranslateZ() { return translateZ; }
    }
}
