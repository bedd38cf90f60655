/*
 * Tests aquatic extinct entities in one server level shared by all tests: air loss out of water,
 * behaviour on the ground, vertical steering toward a path node, and the surface spawn rule. The
 * level is set once before all tests. Blocks placed by one test therefore stay for the rest, and
 * two tests both place water at the origin.
 */
package belvemex.lostintime.server.entity.extinct.obj;

import static belvemex.lostintime.server.entity.LITEntities.*;
import static net.minecraft.world.entity.EntitySpawnReason.NATURAL;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import java.util.List;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;

class ExtinctAquaticEntityTest {
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        level = TestGame.level();
    }

    static void water(int x, int y) {
        level.setBlock(new BlockPos(x, y, 0), Blocks.WATER.defaultBlockState(), 3);
    }

    @Test
    void aquatic() {
        var f = ICHTYOSAURUS.getType().create(level, NATURAL);
        // hp is indexed by tick number, so slot 0 is never written.
        float[] hp = new float[341];
        for (int i = 1; i <= 340; i++) {
            f.tick();
            hp[i] = f.getHealth();
        }
        // Health stays at 20 through tick 319, drops by 2 at tick 320, and drops by 2 again at
        // tick 340.
        assertArrayEquals(new float[]{20, 18, 18, 16}, new float[]{hp[319], hp[320], hp[339], hp[340]});
        f.setOnGround(true);
        f.tick();
        // An ichthyosaurus keeps its on-ground state. A caturus leaves the ground with an upward
        // velocity of 0.2.
        assertTrue(f.onGround());
        var c = CATURUS.getType().create(level, NATURAL);
        c.setOnGround(true);
        c.tick();
        assertFalse(c.onGround());
        assertEquals(.2, c.getDeltaMovement().y, 1e-9);
        water(0, 0);
        f.tick();
        // One tick inside the water placed at the origin brings the air supply back to 300.
        assertEquals(300, f.getAirSupply());
    }

    @Test
    void steering() {
        water(0, 0);
        water(0, 1);
        var f = ICHTYOSAURUS.getType().create(level, NATURAL);
        // At y 0.9 inside two stacked water blocks, each case's target node is above, below or
        // level with the entity.
        f.setPos(0, .9, 0);
        // node 5: 0.1 x 4.1 capped to 0.12; node 0: 0.1 x -0.9; node 1: 0.1 is inside the dead zone; each eased by 0.2
        double[][] cases = {{5, .024}, {0, -.018}, {1, 0}};
        for (double[] c : cases) {
            f.setDeltaMovement(Vec3.ZERO);
            // Each case sets a single-node path whose node height comes from the case, with
            // velocity reset to zero before it.
            f.getNavigation().moveTo(new Path(List.of(new Node(0, (int) c[0], 0)), BlockPos.ZERO, true), 1);
            f.aiStep();
            assertEquals(c[1], f.getDeltaMovement().y, 1e-9);
        }
    }

    @Test
    void spawnRule() {
        int s = level.getSeaLevel();
        for (int y = s - 20; y <= s + 5; y++) water(0, y);
        water(1, s - 5);
        water(2, s - 4);
        BiPredicate<Integer, Integer> ok = (x, y) -> ExtinctAquaticEntity.checkSurfaceWaterAnimalSpawnRules(CATURUS.getType(), level, NATURAL, new BlockPos(x, y, 0), RandomSource.create(1));
        // In the water column at x 0, a spawn passes from 13 blocks below sea level up to sea
        // level, and fails at 14 below and at 1 above. It also fails at the lone water block at x
        // 1 and at the spot under the lone block at x 2.
        assertEquals(List.of(false, true, true, false, false, false), List.of(ok.test(0, s - 14), ok.test(0, s - 13), ok.test(0, s), ok.test(0, s + 1), ok.test(1, s - 5), ok.test(2, s - 5)));
    }
}
