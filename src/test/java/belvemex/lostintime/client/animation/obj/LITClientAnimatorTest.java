/*
 * Tests the animator's head-facing, body-tilt and chain-swing helpers against a freshly created
 * allosaurus on the test client. The frame rate is set before each scenario because the expected
 * values scale with it: the tilt decay in applyTilt is raised to the power 60/fps. Per-entity
 * state comes from getData. The helpers write angles into plain LITBoneState lists, and the
 * assertions read those angles back.
 */
package belvemex.lostintime.client.animation.obj;

import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class LITClientAnimatorTest {
    /**
     * updateModel gets an empty body, so nothing but the helpers under test touches the bones or
     * the animation data.
     */
    final LITClientAnimator an = new LITClientAnimator() {
        public void updateModel(ExtinctEntity e, float p, LITAnimationData d) {}
    };

    /**
     * TestGame.client() must run before the entity is created. Each call returns a new entity in a
     * new Level, so data kept per entity does not leak between scenarios.
     */
    static ExtinctEntity mob() throws Exception {
        TestGame.client();
        return LITEntities.ALLOSAURUS.getType().create(new Level(true), EntitySpawnReason.NATURAL);
    }

    /**
     * Stream.generate calls the constructor once per element, so the n bones are distinct objects.
     * The list cannot be resized, but each bone's angle fields stay writable.
     */
    static List<LITBoneState> bones(int n) {
        return java.util.stream.Stream.generate(LITBoneState::new).limit(n).toList();
    }

    @Test
    void faceTarget() throws Exception {
        // At 1 fps the easing has nothing left to smooth, so the first results match the raw
        // target angles.
        Minecraft.getInstance().setFps(1);
        var e = mob();
        e.yHeadRot = 10;
        e.yBodyRot = 350;
        e.setXRot(30);
        var b = bones(3);
        an.faceTarget(e, 1, 2, b);
        // wrapped 20 deg / divisor 2 = -10 deg over weights 1/3, 2/3, 1; pitch 30 / 2 = -0.262 rad
        assertEquals(-0.17453f / 3, b.get(0).angleY, 1e-5);
        assertEquals(-0.17453f, b.get(2).angleY, 1e-5);
        assertEquals(-0.2618f, b.get(2).angleX, 1e-4);
        // The head now matches the body at 350, so the yaw difference is zero.
        e.yHeadRot = 350;
        an.faceTarget(e, 1, 0, b);
        // divisor 0 floored: no yaw gives 0, pitch clamped at 45 deg
        assertEquals(0, b.get(0).angleY);
        assertEquals(-0.7854f, b.get(2).angleX, 1e-4);
        Minecraft.getInstance().setFps(60);
        // With facing disabled, the pitch set by the previous call is not recomputed; it only
        // decays by the 0.96 factor at 60 fps, so -0.7854 becomes about -0.754.
        an.getData(e).canFace = false;
        an.faceTarget(e, 1, 2, b);
        assertEquals(-0.7854f * 0.96f, b.get(2).angleX, 1e-4);
    }

    @Test
    void applyTilt() throws Exception {
        Minecraft.getInstance().setFps(30);
        var e = mob();
        var d = an.getData(e);
        // The previous and current velocities are mirrored in x while both point toward negative
        // z, so the heading swings across 180 degrees in a single tick.
        d.prevVel = new Vec3(0.3, 0, -1);
        e.setDeltaMovement(-0.3, 0, -1);
        an.applyTilt(e, 5, 0.8f, 0.1f, 0.5f, 0, () -> true, List.of());
        // heading crosses 180: +0.58 rad, impulse capped 0.25 -> +0.175, bank decay 0.992^(60/30)
        assertEquals(0.175f * 0.992f * 0.992f, d.tiltRoll, 1e-5);

        Minecraft.getInstance().setFps(60);
        e = mob();
        d = an.getData(e);
        e.setDeltaMovement(0, -1, 0);
        var b = bones(2);
        an.applyTilt(e, 5, 0.8f, 0.1f, 0.5f, 1, () -> true, b);
        // straight down: target 0.45, eased by 0.3 x 0.12
        assertEquals(0.45f * 0.3f * 0.12f, d.tiltPitch, 2e-5);
        // The descent pitch is spread unevenly over the two bones: the first gets about 45% of the
        // second's angle, and both are negative.
        assertEquals(0.4506f, b.get(0).angleX / b.get(1).angleX, 1e-3);
        assertTrue(b.get(1).angleX < 0);

        e = mob();
        d = an.getData(e);
        // A preset roll of 0.4 with a false supplier checks how an existing bank eases toward the
        // lower speed-limited target.
        d.tiltRoll = 0.4f;
        e.setYRot(30);
        e.setDeltaMovement(0.09, 0, 0);
        an.applyTilt(e, 5, 0.8f, 0.1f, 0.5f, 0, () -> false, b);
        // 0.09 blocks/tick allows half of maxRoll (0.25), then eased by 0.25 x 0.080
        assertEquals(0.25f * (1 - 0.25f * 0.07996f), d.tiltRoll, 1e-5);
    }

    /**
     * Each call is one turn followed by stillness. Only the first tick sets yBodyRot to the turn,
     * with yBodyRotO always 0. The buffer is then applied to one new bone, and the helper returns
     * that bone's yaw in degrees.
     */
    static float swing(LITChainBuffer c, ExtinctEntity e, float turn, int ticks) {
        for (int i = 0; i < ticks; i++) {
            e.yBodyRotO = 0;
            e.yBodyRot = i == 0 ? turn : 0;
            c.calculateChainSwingBuffer(180, 40, 2, 2, e);
        }
        var b = new LITBoneState();
        c.applyChainSwingBuffer(1, List.of(b));
        return b.angleY * Mth.RAD_TO_DEG;
    }

    @Test
    void chainBuffer() throws Exception {
        Minecraft.getInstance().setFps(1);
        var e = mob();
        var d = new LITAnimationData();
        var c = d.chainBuffer;
        // Thirty ticks after a 10-degree turn, then a single -8 turn, set up the buffer state that
        // the next assertion depends on.
        swing(c, e, 10, 30);
        swing(c, e, -8, 1);
        // back to 5 after the timer reset at 1 deg: ticks 1-40 hold, tick 41 decays 5%
        assertEquals(5, swing(c, e, 8, 40), 1e-4);
        assertEquals(4.75f, swing(c, e, 0, 1), 1e-4);
        // Swinging while physics is disabled must leave the buffer empty, so re-enabling physics
        // and sitting still gives exactly zero.
        d = new LITAnimationData();
        d.physicsEnabled = false;
        swing(d.chainBuffer, e, 10, 1);
        d.physicsEnabled = true;
        assertEquals(0, swing(d.chainBuffer, e, 0, 1));
        c = new LITAnimationData().chainBuffer;
        // On a new buffer, 100 ticks after a 2.8-degree turn settle at exactly half of it, 1.4.
        assertEquals(1.4f, swing(c, e, 2.8f, 100), 1e-5);
        c = new LITAnimationData().chainBuffer;
        swing(c, e, -358, 1);
        // A -358 turn followed by -10 gives -184. Repeating the -10 call gives the same value, so
        // the buffer is stable under repeated input.
        assertEquals(-184, swing(c, e, -10, 1), 1e-3);
        assertEquals(-184, swing(c, e, -10, 1), 1e-3);
    }
}
