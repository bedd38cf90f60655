/*
 * Checks the flying behavior of a Dimorphodon made from the mod's entity registry in one shared
 * test level. avian ticks a fresh bird until it takes off, then checks its climb speed, the switch
 * to flying navigation and move control, and that the saved flags restore all of this on load.
 * band calls handleFlying at fixed altitudes to pin the vertical-speed rule. cycle forces every
 * takeoff and landing roll to succeed, so the tick delays and the forced-takeoff cases can be
 * counted exactly.
 */
package belvemex.lostintime.server.entity.extinct.obj;

import static belvemex.lostintime.server.entity.LITEntities.*;
import static net.minecraft.world.entity.EntitySpawnReason.NATURAL;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.server.entity.extinct.DimorphodonEntity;
import belvemex.lostintime.server.entity.extinct.obj.nav.*;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;

class ExtinctAvianEntityTest {
    /**
     * Set once for the class, so blocks a test places, such as the water in cycle, stay for any
     * test of this class that runs after it.
     */
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        level = TestGame.level();
    }

    @Test
    void avian() {
        var b = DIMORPHODON.getType().create(level, NATURAL);
        // The loop stops on the takeoff tick, so the speed checked next is the one that tick set;
        // no takeoff within 3000 ticks fails the test.
        for (int i = 0; i < 3000 && !b.isFlying(); i++) b.tick();
        assertTrue(b.isFlying());
        assertEquals(.35, b.getDeltaMovement().y, 1e-9);
        assertInstanceOf(LITFlyingNav.class, b.getNavigation());
        assertInstanceOf(ExtinctFlyingMoveControl.class, b.getMoveControl());
        var out = new ValueOutput();
        b.saveWithoutId(out);
        // Map equality means the saved data must hold exactly these three keys; isMale is false
        // because this bird never went through finalizeSpawn.
        assertEquals(Map.of("isMale", false, "isFlying", true, "wantsToLand", false), out.values());
        var c = DIMORPHODON.getType().create(level, NATURAL);
        c.load(new ValueInput(out.values()));
        assertTrue(c.isFlying() && !c.wantsToLand());
        assertInstanceOf(LITFlyingNav.class, c.getNavigation());
    }

    @Test
    void band() {
        var b = DIMORPHODON.getType().create(level, NATURAL);
        b.setFlying(true);
        // altitude over the empty column's ground at y -64; each case starts at dy 0.1, less the 0.005 pathless sink
        double[][] cases = {{-10, .195}, {4, .18}, {16, .095}, {40, .095}, {41, -.06}};
        for (double[] c : cases) {
            b.setPos(0, c[0] - 64, 0);
            b.setDeltaMovement(0, .1, 0);
            b.handleFlying();
            // From the 0.095 left after the sink: altitude -10 adds 0.1, 4 adds 0.085, 16 and 40
            // add nothing, and 41 takes off 0.155.
            assertEquals(c[1], b.getDeltaMovement().y, 1e-9, "altitude " + c[0]);
        }
        // a tired bird glides down, a hovering one too
        var h = new DimorphodonEntity(DIMORPHODON.getType(), level) {
            protected boolean hoversInPlace() {
                return true;
            }
        };
        for (var e : new ExtinctAvianEntity[] {b, h}) {
            // b is still at altitude 41 from the loop, yet only the 0.005 sink applies, so a bird
            // that wants to land gets no band push.
            e.load(new ValueInput(Map.of("isFlying", true, "wantsToLand", true)));
            e.setDeltaMovement(0, .1, 0);
            e.handleFlying();
            assertEquals(.095, e.getDeltaMovement().y, 1e-9);
        }
    }

    @Test
    void cycle() {
        var b = new DimorphodonEntity(DIMORPHODON.getType(), level) {
            protected float getTakeoffChance() {
                return 1;
            }

            protected float getLandChance() {
                return 1;
            }
        };
        Runnable tired = () -> b.load(new ValueInput(Map.of("isFlying", true, "wantsToLand", true)));
        b.tick();
        assertTrue(b.isFlying());
        // After the takeoff tick, 600 more flying ticks pass without the wish to land; the 601st
        // sets it.
        for (int i = 0; i < 600; i++) b.tick();
        assertFalse(b.wantsToLand());
        b.tick();
        assertTrue(b.wantsToLand());
        b.setOnGround(true);
        b.tick();
        assertFalse(b.isFlying());
        assertInstanceOf(LITGroundNav.class, b.getNavigation());
        assertInstanceOf(ExtinctMoveControl.class, b.getMoveControl());
        // Counting from the landing tick, the bird stays down 59 ticks and takes off on the 60th.
        for (int i = 0; i < 59; i++) b.tick();
        assertFalse(b.isFlying());
        b.tick();
        assertTrue(b.isFlying());
        tired.run();
        b.tick();
        assertFalse(b.isFlying());
        // A fall speed of -0.6 makes the grounded bird take off on the next tick.
        b.setDeltaMovement(0, -.6, 0);
        b.tick();
        assertTrue(b.isFlying());
        tired.run();
        // After that fall-triggered takeoff, a tired bird stays up 38 more ticks and lands on the
        // 39th.
        for (int i = 0; i < 38; i++) b.tick();
        assertTrue(b.isFlying());
        b.tick();
        assertFalse(b.isFlying());
        level.setBlock(b.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        b.tick();
        assertTrue(b.isFlying());
    }
}
