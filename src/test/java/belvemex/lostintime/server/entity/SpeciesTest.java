/*
 * Checks every registered extinct species: its spawn egg, spawn placement, default attributes,
 * diet, goals, targeting and navigation. Entities are created in a TestGame level. A small water
 * column at the origin lets one position test both water and land spawn rules.
 */
package belvemex.lostintime.server.entity;

import static belvemex.lostintime.server.entity.LITEntities.*;
import static net.minecraft.world.entity.EntitySpawnReason.NATURAL;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.server.entity.extinct.CeratodusEntity;
import belvemex.lostintime.server.entity.extinct.obj.*;
import belvemex.lostintime.server.entity.extinct.obj.goal.*;
import belvemex.lostintime.server.entity.extinct.obj.nav.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForgeMod;
import org.junit.jupiter.api.Test;

class SpeciesTest {
    @Test
    void species() throws Exception {
        var level = TestGame.level();
        // Water fills y 60 and 61 at x 0, while x 5 is left as it is. Each species then checks its
        // spawn rules at both columns.
        for (int y : new int[]{60, 61}) level.setBlock(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState(), 3);
        int water = 0;
        for (var p : ExtinctEntityProperties.getRegistered()) {
            var t = p.getType();
            // Each species must have a spawn egg named after it whose entity type is the species'
            // own type.
            assertSame(t, ((SpawnEggItem) BuiltInRegistries.ITEM.getValue(Identifier.parse("lostintime:" + p.getName() + "_spawn_egg"))).getType());
            boolean w = SpawnPlacements.get(t).placementType() == SpawnPlacementTypes.IN_WATER;
            water += w ? 1 : 0;
            // Every species may spawn in the water column, but only the species with non-water
            // placement may spawn at x 5. A fixed seed keeps the checks repeatable.
            assertTrue(SpawnPlacements.checkSpawnRules(t, level, NATURAL, new BlockPos(0, 60, 0), RandomSource.create(1)));
            assertEquals(!w, SpawnPlacements.checkSpawnRules(t, level, NATURAL, new BlockPos(5, 60, 0), RandomSource.create(1)));
        }
        // There are 25 registered species, and 7 of them use in-water placement.
        assertEquals(25, ExtinctEntityProperties.getRegistered().size());
        assertEquals(7, water);
        var a = DefaultAttributes.getSupplier(ALLOSAURUS.getType());
        // no swim speed: swimSpeed 0 leaves the shared swim_speed attribute at its default
        assertEquals(List.of(60., 10., .25, 24., 24., 1., NeoForgeMod.SWIM_SPEED.value().getDefaultValue()),
                Stream.of(MAX_HEALTH, ATTACK_DAMAGE, MOVEMENT_SPEED, FOLLOW_RANGE, TEMPT_RANGE, STEP_HEIGHT, NeoForgeMod.SWIM_SPEED).map(a::getValue).toList());
        assertFalse(a.hasAttribute(FLYING_SPEED));
        var d = DefaultAttributes.getSupplier(DIMORPHODON.getType());
        // Dimorphodon is expected to have flying speed 0.25 and swim speed 2.
        assertEquals(List.of(.25, 2.), List.of(d.getValue(FLYING_SPEED), d.getValue(NeoForgeMod.SWIM_SPEED)));
        assertInstanceOf(CeratodusEntity.class, CERATODUS.getType().create(level, NATURAL));
    }

    @Test
    void roles() throws Exception {
        var level = TestGame.level();
        // Bone and stick become the only members of the meat and fish tags, so the three diets can
        // be told apart. The leaf is the first item in the leaves item tag.
        Item meat = Items.BONE, fish = Items.STICK, leaf = BuiltInRegistries.ITEM.getTag(BlockItemTags.LEAVES.item()).iterator().next();
        BuiltInRegistries.ITEM.bindTag(ItemTags.MEAT, List.of(meat));
        BuiltInRegistries.ITEM.bindTag(ItemTags.FISHES, List.of(fish));
        // Names are padded with spaces so that contains matches whole names only. h is m plus two
        // names and l is d plus four. m names eat meat, l names eat leaves, and every other
        // species eats fish.
        String m = " allosaurus torvosaurus archeopteryx yangchuanosaurus dilophosaurus tanycolagreus ", h = m + "ichthyosaurus bishanopliosaurus ",
                d = " apatosaurus mamenchisaurus camptosaurus gargoyleosaurus mymoorapelta ", l = d + "agilisaurus dryosaurus nanosaurus xiaosaurus ";
        for (var p : ExtinctEntityProperties.getRegistered()) {
            String n = " " + p.getName() + " ";
            var e = p.getType().create(level, NATURAL);
            boolean w = e instanceof ExtinctAquaticEntity;
            Item food = m.contains(n) ? meat : l.contains(n) ? leaf : fish;
            for (Item i : List.of(meat, leaf, fish)) assertEquals(i == food, e.isFood(new ItemStack(i)), n + i);
            // The expected goals are compared as an ordered list. Aquatic entities get no
            // FloatGoal and use the water stroll goal instead of the land one.
            var want = new ArrayList<Class<?>>(w ? List.of() : List.of(FloatGoal.class));
            // Names in h or d get a melee attack goal, and every other species gets the panic
            // goal.
            want.addAll(List.of(h.contains(n) || d.contains(n) ? MeleeAttackGoal.class : LITPanicGoal.class, BreedGoal.class, TemptGoal.class, FollowParentGoal.class,
                    w ? LITRandomWaterStrollGoal.class : WaterAvoidingRandomStrollGoal.class, LookAtPlayerGoal.class, RandomLookAroundGoal.class));
            assertEquals(want, e.getGoalSelector().getAvailableGoals().stream().map(g -> g.getGoal().getClass()).toList(), n);
            var targets = e.getTargetSelector().getAvailableGoals().stream().map(WrappedGoal::getGoal).toList();
            // Names in h target both whoever hurt them and the nearest prey. Names in d only
            // target whoever hurt them, and every other species has no target goals.
            assertEquals(h.contains(n) ? List.of(HurtByTargetGoal.class, NearestAttackableTargetGoal.class) : d.contains(n) ? List.of(HurtByTargetGoal.class) : List.of(),
                    targets.stream().map(Object::getClass).toList(), n);
            if (h.contains(n)) {
                // The prey selector must accept a caturus, and must reject a mamenchisaurus and
                // the hunter's own species.
                var s = ((NearestAttackableTargetGoal<?>) targets.get(1)).selector;
                assertTrue(s.test(CATURUS.getType().create(level, NATURAL), level), n);
                assertFalse(s.test(MAMENCHISAURUS.getType().create(level, NATURAL), level), n);
                assertFalse(s.test(p.getType().create(level, NATURAL), level), n);
            }
            // Aquatic entities must use the water-bound navigation class, and all others the
            // ground class.
            assertEquals(w ? LITWaterBoundNav.class : LITGroundNav.class, e.getNavigation().getClass(), n);
        }
    }
}
