/*
 * Starts the mod as a client and checks what it registers: per-registry counts under its
 * namespace, block items, creative tab contents and icons, the wood and stone sets, and the errors
 * and lookups of species registration. The exact numbers pin the registry shape, so adding or
 * removing a block, item, entity or tab means updating them here.
 */
package belvemex.lostintime;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.stone.LITStoneSet;
import belvemex.lostintime.server.block.stone.LITStoneSets;
import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;
import belvemex.lostintime.server.item.LITCreativeTabs;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityTypes;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Counts the registry ids accepted by the predicate; it walks keySet, so only registered
     * entries count.
     */
    static long count(Registry<?> r, Predicate<Identifier> p) {
        return r.keySet().stream().filter(p).count();
    }

    @Test
    void start() throws Exception {
        assertInstanceOf(LostInTime.class, TestGame.client().mod());
        Predicate<Identifier> mod = id -> id.getNamespace().equals(LostInTime.ID);
        // Order is blocks, items, entity types, features, creative tabs.
        assertEquals(List.of(118L, 143L, 31L, 2L, 3L), List.of(count(BLOCK, mod), count(ITEM, mod),
                count(ENTITY_TYPE, mod), count(FEATURE, mod), count(CREATIVE_MODE_TAB, mod)));
        // Collects the paths of blocks whose item under the same id is missing or is not a
        // BlockItem placing that very block.
        var noItem = LITBlocks.BLOCKS.getEntries().stream().filter(b -> !(ITEM.getOptional(b.getId()).orElse(null)
                instanceof BlockItem i && i.getBlock() == b.get())).map(b -> b.getId().getPath()).toList();
        // only the wall signs of the 3 wood sets share another block's item
        assertEquals(6, noItem.size());
        assertTrue(noItem.stream().allMatch(p -> p.endsWith("_wall_sign") || p.endsWith("_wall_hanging_sign")));
    }

    @Test
    void creativeTabs() throws Exception {
        TestGame.client();
        var tabs = List.of(LITCreativeTabs.BLOCKS.get(), LITCreativeTabs.ITEMS.get(), LITCreativeTabs.SPAWN_EGGS.get());
        // Entries per tab in the order blocks, items, spawn eggs.
        assertEquals(List.of(112, 6, 25), tabs.stream().map(t -> t.getDisplayItems().size()).toList());
        assertEquals(List.of("jurassic_dirt", "araucaria_boat", "agilisaurus_spawn_egg"),
                tabs.stream().map(t -> ITEM.getKey(t.getIconItem().getItem()).getPath()).toList());
        // The 143 distinct items equal the 112 + 6 + 25 entries, so no item is shown in two tabs.
        assertEquals(143, Set.copyOf(tabs.stream().flatMap(t -> t.getDisplayItems().stream()).map(ItemStack::getItem).toList()).size());
    }

    @Test
    void woodSets() throws Exception {
        var level = TestGame.level();
        assertEquals(List.of("araucaria", "ginkgo", "sequoia"), LITWoodSet.all().stream().map(LITWoodSet::name).toList());
        for (LITWoodSet s : LITWoodSet.all()) {
            // Matches ids containing the set's name but drops saplings, which the 19-block count
            // leaves out.
            Predicate<Identifier> in = id -> id.getPath().contains(s.name()) && !id.getPath().endsWith("sapling");
            // 14 block items, then sign, hanging sign, door, boat and chest boat
            assertEquals(List.of(19L, 19L, 2L), List.of(count(BLOCK, in), count(ITEM, in), count(ENTITY_TYPE, in)));
            var p = s.planks().get();
            var l = s.log().get();
            // Planks spread fire at 5 with flammability 20, logs at 5 and 5; the values are read
            // with no level, position or direction given.
            assertEquals(List.of(5, 20, 5, 5), List.of(p.getFireSpreadSpeed(null, null, null, null), p.getFlammability(null, null, null, null),
                    l.getFireSpreadSpeed(null, null, null, null), l.getFlammability(null, null, null, null)));
            assertTrue(BlockEntityTypes.SIGN.getValidBlocks().containsAll(List.of(s.sign().get(), s.wallSign().get())));
            assertTrue(BlockEntityTypes.HANGING_SIGN.getValidBlocks().containsAll(List.of(s.hangingSign().get(), s.wallHangingSign().get())));
            // A freshly created boat must drop the set's own boat item, and likewise the chest
            // boat below.
            assertSame(s.boatItem().get(), s.boat().get().create(level, EntitySpawnReason.NATURAL).getDropItem());
            assertSame(s.chestBoatItem().get(), s.chestBoat().get().create(level, EntitySpawnReason.NATURAL).getDropItem());
        }
    }

    @Test
    void stoneSets() throws Exception {
        TestGame.client();
        assertEquals(10, LITStoneSet.all().size());
        for (LITStoneSet s : LITStoneSet.all()) {
            String n = s.name();
            // Each set's blocks list holds base, stairs, slab and wall in that order, with ids
            // built from the set name.
            assertEquals(List.of(n, n + "_stairs", n + "_slab", n + "_wall"), s.blocks().stream().map(b -> BLOCK.getKey(b.get()).getPath()).toList());
            // Stairs must be built on the base block's default state.
            assertSame(s.base().get().defaultBlockState(), s.stairs().get().getBaseState());
        }
        // Jurassic rock takes its texture from its own base, while the smooth arid sandstone
        // borrows the plain arid sandstone's base.
        assertSame(LITStoneSets.JURASSIC_ROCK.base(), LITStoneSets.JURASSIC_ROCK.textureSource());
        assertSame(LITStoneSets.JURASSIC_ARID_SANDSTONE.base(), LITStoneSets.JURASSIC_ARID_SMOOTH_SANDSTONE.textureSource());
    }

    @Test
    void speciesRegistration() throws Exception {
        TestGame.client();
        // Registering an already registered species throws with a message mentioning twice.
        assertTrue(assertThrows(IllegalStateException.class, LITEntities.ALLOSAURUS::register).getMessage().contains("twice"));
        // A properties object never registered throws on getType instead of returning null.
        assertThrows(IllegalStateException.class, () -> ExtinctEntityProperties.of("x").getType());
        // forType gives null for an entity type that is not a species, here a boat.
        assertNull(ExtinctEntityProperties.forType(LITWoodSet.all().get(0).boat().get()));
        assertSame(LITEntities.ALLOSAURUS, ExtinctEntityProperties.forType(LITEntities.ALLOSAURUS.getType()));
    }
}
