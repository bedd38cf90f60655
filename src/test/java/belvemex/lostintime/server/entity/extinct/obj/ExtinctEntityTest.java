/*
 * Checks behavior shared by the mod's extinct creatures, each made by mk from the entity registry
 * in one static test level. creature covers the gender roll and its save, the mating rules,
 * offspring type, despawning and baby scaling. prey covers which mobs a predator hunts. turning
 * pins, in degrees per tick, how head, body and yaw follow targets, paths and wanted positions for
 * land, water and flying creatures, and how the look control turns the head.
 */
package belvemex.lostintime.server.entity.extinct.obj;

import static belvemex.lostintime.server.entity.LITEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.server.entity.extinct.AllosaurusEntity;
import belvemex.lostintime.server.entity.extinct.obj.goal.LITPanicGoal;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.*;

class ExtinctEntityTest {
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        level = TestGame.level();
    }

    static <T extends ExtinctEntity> T mk(ExtinctEntityProperties<T> p) {
        return p.getType().create(level, EntitySpawnReason.NATURAL);
    }

    @Test
    void creature() {
        var a = mk(ALLOSAURUS);
        int males = 0;
        // Each finalizeSpawn call rolls gender again on the same entity; the test only needs both
        // results to appear among 40 rolls.
        for (int i = 0; i < 40; i++) {
            a.finalizeSpawn(level, new DifficultyInstance(1), EntitySpawnReason.NATURAL, null);
            males += a.getGender() ? 1 : 0;
        }
        assertTrue(males > 0 && males < 40);
        a.setGender(true);
        var out = new ValueOutput();
        a.saveWithoutId(out);
        assertEquals(true, out.values().get("isMale"));
        var b = mk(ALLOSAURUS);
        b.load(new ValueInput(Map.of("isMale", true)));
        a.setInLoveTime(100);
        b.setInLoveTime(100);
        // Both are male here, so love alone is not enough; mating needs opposite genders and love
        // time on both.
        assertFalse(a.canMate(b));
        b.setGender(false);
        assertTrue(a.canMate(b));
        b.setInLoveTime(0);
        assertFalse(a.canMate(b));
        assertInstanceOf(AllosaurusEntity.class, a.getBreedOffspring(level, b));
        assertFalse(a.removeWhenFarAway(1e6));
        assertEquals(1f, a.getAgeScale());
        // setBabyScale changes the shared ALLOSAURUS properties, so the 0.4 stays for every later
        // Allosaurus in this run.
        ALLOSAURUS.setBabyScale(.4);
        a.setBaby(true);
        assertEquals(.4f, a.getAgeScale());
    }

    @Test
    void prey() {
        class Foe extends PathfinderMob implements Enemy {
            Foe() {
                super(NANOSAURUS.getType(), level);
            }
        }
        var t = mk(TANYCOLAGREUS);
        assertFalse(t.isPrey(mk(TANYCOLAGREUS)));
        assertTrue(t.isPrey(mk(AGILISAURUS)));
        assertFalse(t.isPrey(mk(DRYOSAURUS)));
        // Any Enemy mob counts as prey, while the same mob type without Enemy does not; among
        // extinct creatures it depends on the species.
        assertTrue(t.isPrey(new Foe()));
        assertFalse(t.isPrey(new PathfinderMob(NANOSAURUS.getType(), level) {}));
    }

    @Test
    void turning() {
        var a = mk(ALLOSAURUS);
        var t = mk(AGILISAURUS);
        t.setPos(5, 0, 0);
        a.setTarget(t);
        // With the target 5 blocks along +x, one AI step turns the head from 0 by 18 toward it.
        a.customServerAiStep(level);
        assertEquals(-18, a.yHeadRot, 1e-4);
        t.setPos(12, 0, 0);
        // The target moves and a path is set; the head now follows the path heading, since
        // following the target would have given -36.
        a.getNavigation().moveTo(new Path(List.of(new Node(1, 0, 0), new Node(2, 0, 1)), BlockPos.ZERO, true), 1);
        a.customServerAiStep(level);
        // path heading atan2(1, 2) - 90 = -63.4; head turns 0.6 x 18 per step
        assertEquals(-28.8, a.yHeadRot, 1e-4);

        var fish = mk(CATURUS);
        var land = mk(TANYCOLAGREUS);
        land.yHeadRot = -10;
        land.tick();
        land.yHeadRot = fish.yHeadRot = 90;
        land.tick();
        fish.tick();
        // The land body turns to -3 while following the head at -10, then gains 18 toward 90; the
        // fish body gains only 4.5 in a tick, and 9 while running.
        assertEquals(-3 + 18, land.yBodyRot, 1e-4);
        assertEquals(4.5, fish.yBodyRot, 1e-4);
        // Casts the first registered goal, so this relies on the panic goal being added first for
        // this species.
        var panic = (LITPanicGoal) fish.getGoalSelector().getAvailableGoals().iterator().next().getGoal();
        panic.start();
        assertTrue(fish.isRunning());
        fish.tick();
        assertEquals(4.5 + 9, fish.yBodyRot, 1e-4);
        panic.stop();
        assertFalse(fish.isRunning());

        var bird = mk(DIMORPHODON);
        bird.setFlying(true);
        double r = Math.toRadians(-80);
        for (var e : List.of(mk(ALLOSAURUS), bird)) {
            e.setYRot(170);
            // A wanted direction of -80 degrees means a yaw of -170; from 170 the yaw steps 18
            // across the 180 wrap to -172, then reaches -170, for both walking and flying move
            // controls.
            for (float want : new float[]{-172, -170}) {
                e.getMoveControl().setWantedPosition(Math.cos(r), 0, Math.sin(r), 1);
                e.getMoveControl().tick();
                assertEquals(want, e.getYRot(), 1e-3);
            }
        }
        var look = a.getLookControl();
        a.yHeadRot = a.yBodyRot = 0;
        a.setXRot(15);
        look.setLookAt(-5, a.getEyeY(), 0, 10, 4);
        // The target at x -5 lies at yaw 90. The head turns 10 per tick and stays at 20, and the
        // pitch ends at 7 after the three ticks.
        for (float want : new float[]{10, 20, 20}) {
            look.tick();
            assertEquals(want, a.yHeadRot, 1e-4);
        }
        assertEquals(7, a.getXRot(), 1e-4);
    }
}
