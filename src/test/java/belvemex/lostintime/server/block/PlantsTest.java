/*
 * Drives the mod's plant and leaf blocks in a TestGame server level and checks their effects on
 * the world. It covers groundcover spreading and reverting, stacked plant placement and support,
 * leaf distance and decay, fire values, and sapling growth. Blocks are placed with flag 3, which
 * in Minecraft both updates neighbours and notifies clients.
 */
package belvemex.lostintime.server.block;

import static belvemex.lostintime.server.block.obj.plant.LITStackedPlantBlock.TOP;
import static net.minecraft.world.level.block.LeavesBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.LITDataGenerators;
import belvemex.lostintime.server.block.obj.plant.LITStackedPlantBlock;
import belvemex.lostintime.server.block.obj.wood.LITLeavesBlock;
import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.block.wood.LITWoodSets;
import belvemex.lostintime.server.world.LITTrees;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class PlantsTest {
    /**
     * Most tests place their subject at the world origin.
     */
    static final BlockPos P = BlockPos.ZERO;
    static final BlockState AIR = Blocks.AIR.defaultBlockState(), WATER = Blocks.WATER.defaultBlockState();

    @Test
    void groundcover() throws Exception {
        ServerLevel l = TestGame.level();
        // A fixed seed makes the hundred random ticks below repeatable.
        RandomSource r = RandomSource.create(3);
        BlockState g = LITBlocks.JURASSIC_GROUNDCOVER.get().defaultBlockState(), d = LITBlocks.JURASSIC_DIRT.get().defaultBlockState();
        BlockPos q = new BlockPos(1, 0, 0);
        l.setBlock(P, g, 3);
        l.setBlock(q, d, 3);
        // With water over the neighbouring dirt, the groundcover must not spread onto it.
        l.setBlock(q.above(), WATER, 3);
        for (int i = 0; i < 100; i++) g.randomTick(l, P, r);
        assertEquals(d, l.getBlockState(q));
        l.setBlock(q.above(), AIR, 3);
        // At sky light 8 the dirt stays dirt; at 9 the groundcover spreads onto it. The cutoff
        // therefore lies between the two levels.
        l.setSkyLight(8);
        for (int i = 0; i < 100; i++) g.randomTick(l, P, r);
        assertEquals(d, l.getBlockState(q));
        l.setSkyLight(9);
        for (int i = 0; i < 100; i++) g.randomTick(l, P, r);
        assertEquals(g, l.getBlockState(q));
        // Once stone covers the groundcover itself, a single random tick turns it back into
        // jurassic dirt.
        l.setBlock(P.above(), Blocks.STONE.defaultBlockState(), 3);
        g.randomTick(l, P, r);
        assertEquals(d, l.getBlockState(P));
    }

    @Test
    void stackedPlants() throws Exception {
        ServerLevel l = TestGame.level();
        int x = 0;
        // The map pairs each plant with the height it is expected to reach. Map.of has no fixed
        // iteration order, but each entry gets its own column because x grows by 2.
        for (var e : Map.of(LITBlocks.CYCAD, 3, LITBlocks.ZAMITES, 3, LITBlocks.CYCADEOIDEA, 2, LITBlocks.NEOCALAMITES, 5).entrySet()) {
            BlockPos p = new BlockPos(x += 2, 0, 0);
            l.setBlock(p.below(), LITBlocks.JURASSIC_GROUNDCOVER.get().defaultBlockState(), 3);
            assertTrue(e.getKey().get().placeAt(l, p, 7, 3));
            // Only the highest segment is the top variant, and every segment below it is the
            // non-top variant.
            for (int i = 0; i < e.getValue(); i++) assertEquals(e.getKey().get().segment(i == e.getValue() - 1), l.getBlockState(p.above(i)));
            assertTrue(l.getBlockState(p.above(e.getValue())).isAir());
        }
    }

    @Test
    void stackedPlantRules() throws Exception {
        ServerLevel l = TestGame.level();
        LITStackedPlantBlock c = LITBlocks.CYCAD.get();
        l.setBlock(P.below(), LITBlocks.JURASSIC_GROUNDCOVER.get().defaultBlockState(), 3);
        // Placement with 0 as the third argument fails.
        assertFalse(c.placeAt(l, P, 0, 3));
        l.setBlock(P.above(), Blocks.STONE.defaultBlockState(), 3);
        assertFalse(c.placeAt(l, P, 3, 3));
        l.setBlock(P.above(), WATER, 3);
        // A stone or water block above the spot blocks placement, and a failed attempt leaves the
        // spot empty.
        assertFalse(c.placeAt(l, P, 3, 3));
        assertTrue(l.getBlockState(P).isAir());
        l.setBlock(P, WATER, 3);
        assertFalse(c.defaultBlockState().canSurvive(l, P));
        l.setBlock(P, AIR, 3);
        l.setBlock(P.above(), AIR, 3);
        assertTrue(c.placeAt(l, P, 3, 3));
        // After the stack at P is placed, placing another stack directly on top of it fails.
        assertFalse(c.placeAt(l, P.above(3), 3, 3));
        // Removing the top segment turns the segment below it into a top. Removing the base takes
        // the segment above with it.
        l.setBlock(P.above(2), AIR, 3);
        assertTrue(l.getBlockState(P.above()).getValue(TOP));
        l.setBlock(P, AIR, 3);
        assertTrue(l.getBlockState(P.above()).isAir());
    }

    @Test
    void leafDistance() throws Exception {
        ServerLevel l = TestGame.level();
        // vanilla data: prevents_nearby_leaf_decay holds #logs, which holds #logs_that_burn
        BuiltInRegistries.BLOCK.bindTag(BlockTags.PREVENTS_NEARBY_LEAF_DECAY, "#minecraft:logs_that_burn");
        // Persistent leaves do not decay, so random ticks only recompute DISTANCE.
        BlockState leaf = LITWoodSets.GINKGO.leaves().get().defaultBlockState().setValue(PERSISTENT, true);
        l.setBlock(P, LITWoodSets.GINKGO.log().get().defaultBlockState(), 3);
        List<BlockPos> at = List.of(new BlockPos(1, 0, 0), new BlockPos(2, 0, 0), new BlockPos(3, 0, 0), new BlockPos(9, 0, 0), new BlockPos(-1, 1, 1));
        at.forEach(p -> l.setBlock(p, leaf, 3));
        at.forEach(p -> l.getBlockState(p).randomTick(l, p, RandomSource.create()));
        // Distance counts from the log through the leaves. The isolated leaf at x=9 sits at the
        // maximum of 7, and the diagonal leaf at (-1,1,1) counts as 1.
        assertEquals(List.of(1, 2, 3, 7, 1), at.stream().map(p -> l.getBlockState(p).getValue(DISTANCE)).toList());
        // a log placed beside the far leaf: its scheduled tick refreshes the distance on the next server tick
        l.setBlock(new BlockPos(9, 1, 0), LITWoodSets.GINKGO.log().get().defaultBlockState(), 3);
        assertEquals(7, l.getBlockState(at.get(3)).getValue(DISTANCE));
        l.getServer().tick();
        assertEquals(1, l.getBlockState(at.get(3)).getValue(DISTANCE));
    }

    @Test
    void leafDecay() throws Exception {
        ServerLevel l = TestGame.level();
        RandomSource r = RandomSource.create();
        BlockState s = LITWoodSets.ARAUCARIA.leaves().get().defaultBlockState();
        l.setBlock(P, s, 3);
        // Default araucaria leaves have no log nearby, so one random tick removes them and drops
        // exactly one item.
        s.randomTick(l, P, r);
        assertTrue(l.getBlockState(P).isAir());
        assertEquals(1, l.getDroppedItems().size());
        // This is a separate leaves block with its own BlockItem. getDroppedItems accumulates, so
        // the rise from 1 to 3 means this decay added two drops.
        LITLeavesBlock x = new LITLeavesBlock(0, true, BlockBehaviour.Properties.of());
        new BlockItem(x, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.parse("t:x"))));
        l.setBlock(P, x.defaultBlockState(), 3);
        x.defaultBlockState().randomTick(l, P, r);
        assertTrue(l.getBlockState(P).isAir());
        assertEquals(3, l.getDroppedItems().size());
    }

    @Test
    void fireOdds() throws Exception {
        TestGame.client();
        LITWoodSet w = LITWoodSets.SEQUOIA;
        List<Integer> odds = new ArrayList<>();
        for (Block b : List.<Block>of(w.leaves().get(), w.planks().get(), w.log().get())) {
            // Level and direction are passed as null, so these values come from the block alone.
            // They are gathered as spread speed and then flammability for leaves, planks and log
            // in turn.
            odds.add(b.getFireSpreadSpeed(b.defaultBlockState(), null, P, null));
            odds.add(b.getFlammability(b.defaultBlockState(), null, P, null));
        }
        assertEquals(List.of(30, 60, 5, 20, 5, 5), odds);
    }

    @Test
    void saplings() throws Exception {
        ServerLevel l = TestGame.level();
        // The level gets the data generator's registry set before any sapling grows.
        l.setRegistries(LITDataGenerators.REGISTRY_SET.build());
        int x = 0;
        for (var e : Map.of(LITTrees.ARAUCARIA_SAPLING, LITWoodSets.ARAUCARIA, LITTrees.GINKGO_SAPLING, LITWoodSets.GINKGO, LITTrees.REDWOOD_SAPLING, LITWoodSets.SEQUOIA).entrySet()) {
            BlockPos p = new BlockPos(x += 5, 0, 0);
            // With STAGE already at 1, advanceTree grows the tree instead of only raising the
            // stage, as vanilla saplings do.
            BlockState s = e.getKey().get().defaultBlockState().setValue(SaplingBlock.STAGE, 1);
            l.setBlock(p.below(), LITBlocks.JURASSIC_DIRT.get().defaultBlockState(), 3);
            l.setBlock(p, s, 3);
            e.getKey().get().advanceTree(l, p, s, RandomSource.create());
            for (int i = 0; i < 2; i++) l.getServer().tick();
            // After two server ticks, the three blocks from the sapling upward must be the
            // matching wood set's log.
            for (int y = 0; y < 3; y++) assertTrue(l.getBlockState(p.above(y)).is(e.getValue().log().get()), p.above(y)::toString);
        }
    }
}
