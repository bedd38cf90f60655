/*
 * Places the mod's stacked-plant and schematic-tree features into test levels, counts the blocks
 * that result, and parses their config codecs. rand gives a seeded random source that records
 * every bound passed to nextInt(int) in bounds, so tests can count draws. ground lays a dirt
 * square under the origin O, built builds a configured feature from the generated registries, and
 * forest registers ginkgo templates whose layout can be broken on purpose. Trees are placed over
 * later server ticks, so tests tick the server before counting.
 */
package belvemex.lostintime.server.world.feature.obj;

import static belvemex.lostintime.server.block.LITBlocks.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.LITDataGenerators;
import belvemex.lostintime.server.block.obj.plant.LITStackedPlantBlock;
import belvemex.lostintime.server.block.wood.LITWoodSets;
import belvemex.lostintime.server.world.LITFeatures;
import com.google.gson.JsonParser;
import com.mojang.serialization.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import org.junit.jupiter.api.Test;

class FeaturesTest {
    /**
     * Feature origin, one block above the dirt that ground lays at y 63.
     */
    static final BlockPos O = new BlockPos(0, 64, 0);
    /**
     * Each rand() call clears it, so the counts cover only the latest placement.
     */
    final List<Integer> bounds = new ArrayList<>();

    RandomSource rand() {
        bounds.clear();
        return new RandomSource.Simple(new Random(3) { public int nextInt(int b) { bounds.add(b); return super.nextInt(b); } });
    }

    static ServerLevel ground(int r) throws Exception {
        ServerLevel l = TestGame.level();
        // (2r+1) squared dirt blocks: ground(7) gives 225 and ground(0) only the block under O.
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) l.setBlock(new BlockPos(x, 63, z), JURASSIC_DIRT.get().defaultBlockState(), 3);
        return l;
    }

    static ConfiguredFeature<?, ?> built(ResourceKey<ConfiguredFeature<?, ?>> k) throws Exception {
        TestGame.client();
        return LITDataGenerators.REGISTRY_SET.build().lookupOrThrow(Registries.CONFIGURED_FEATURE).getOrThrow(k).value();
    }

    boolean plant(ServerLevel l, StackedPlantConfig c) { return LITFeatures.STACKED_PLANT.get().place(new FeaturePlaceContext<>(l, null, rand(), O, c)); }

    /**
     * TOP is read only for states of b, so topOnly works only when b is a stacked plant block.
     */
    static long count(ServerLevel l, Block b, boolean topOnly) {
        return l.getBlocks().values().stream().filter(s -> s.is(b) && (!topOnly || s.getValue(LITStackedPlantBlock.TOP))).count();
    }

    /**
     * Gson parses leniently, which lets the tests use single-quoted strings and bare keys.
     */
    static <A> DataResult<A> parse(Codec<A> c, String json) { return c.parse(JsonOps.INSTANCE, JsonParser.parseString(json)); }

    @Test
    void stackedPlants() throws Exception {
        ServerLevel l = ground(7);
        var cf = built(LITFeatures.CYCAD);
        assertTrue(cf.place(l, null, rand(), O));
        assertTrue(count(l, CYCAD.get(), false) > 0);
        // 24 tries, each drawing twice per axis: nextInt(8) for the 7 spread, nextInt(4) for the 3
        assertEquals(96, Collections.frequency(bounds, 8));
        assertEquals(48, Collections.frequency(bounds, 4));
        // A level without the dirt square offers no ground under O, so nothing is placed.
        assertFalse(cf.place(TestGame.level(), null, rand(), O));
        PrintStream err = System.err;
        var out = new ByteArrayOutputStream();
        // Stderr is captured to find the refusal message and restored in finally even if the
        // assertion throws.
        System.setErr(new PrintStream(out, true));
        try {
            assertFalse(plant(l = ground(7), new StackedPlantConfig(DIRT, 1, 3)));
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("is not a stacked plant"));
        // 225 is exactly the ground square, so the refused config placed nothing.
        assertEquals(225, l.getBlocks().size());
    }

    @Test
    void plantHeightClamping() throws Exception {
        ServerLevel l = ground(7);
        Block neo = NEOCALAMITES.get();
        assertTrue(plant(l, new StackedPlantConfig(neo, 5, 3)));
        // Every Neocalamites placed stands exactly 3 blocks, so a minimum of 5 over a maximum of 3
        // gives no taller plants.
        assertEquals(3 * count(l, neo, true), count(l, neo, false));
        assertTrue(plant(ground(7), new StackedPlantConfig(CYCADEOIDEA.get(), 1, 16)));
        // Only bounds 8, 4 and 2 were drawn, so no draw spanned the full 1 to 16 height asked for.
        assertEquals(Set.of(8, 4, 2), Set.copyOf(bounds));
    }

    static StructureBlockInfo info(int x, int y, int z, Block b) { return new StructureBlockInfo(new BlockPos(x, y, z), b.defaultBlockState()); }

    // refusal layouts: bottom with its entry marker at (2,0,2), a 5x5 stone layer, red anchor two above the entry; top: lime entry under sand
    static ServerLevel forest(Block entry, boolean anchor) throws Exception {
        ServerLevel l = ground(0);
        List<StructureBlockInfo> b = new ArrayList<>(List.of(info(2, 0, 2, entry)));
        if (anchor) b.add(info(2, 2, 2, RED_WOOL));
        for (int i = 0; i < 25; i++) b.add(info(i % 5, 1, i / 5, STONE));
        var m = l.getServer().getStructureManager();
        // All 20 bottom and 4 top variants share one layout, so whichever variant is picked gives
        // the same result.
        for (int i = 1; i <= 20; i++) {
            m.put(Identifier.parse("lostintime:trees/ginkgo/bottom/bottom_" + i), new StructureTemplate(new Vec3i(5, 3, 5), b));
            if (i <= 4) m.put(Identifier.parse("lostintime:trees/ginkgo/top/top_" + i), new StructureTemplate(new Vec3i(1, 2, 1), List.of(info(0, 0, 0, LIME_WOOL), info(0, 1, 0, SAND))));
        }
        return l;
    }

    boolean grow(ServerLevel l) throws Exception { return built(LITFeatures.GINKGO).place(l, null, rand(), O); }

    @Test
    void schematicTree() throws Exception {
        // the shipped ginkgo templates: a bottom log column from white entry to red anchor, a top whose lime entry sits on the anchor
        ServerLevel l = ground(0);
        assertTrue(grow(l));
        // Right after placement only the ground block is there; the tree appears on the next
        // server tick.
        assertEquals(1, l.getBlocks().size());
        l.getServer().tick();
        Block log = LITWoodSets.GINKGO.log().get();
        int h = 0;
        while (l.getBlockState(O.above(h)).is(log)) h++;
        assertTrue(h >= 5, "log column " + h);
        assertTrue(count(l, LITWoodSets.GINKGO.leaves().get(), false) > 0);
        // None of the marker wools is left in the world once the tree is built.
        assertEquals(0, count(l, WHITE_WOOL, false) + count(l, LIME_WOOL, false) + count(l, RED_WOOL, false));
    }

    @Test
    void treeRefusals() throws Exception {
        ServerLevel l = forest(WHITE_WOOL, true);
        l.setBlock(O.below(), STONE.defaultBlockState(), 3);
        assertFalse(grow(l));
        // A block in the way at the origin, higher in the layout or near its edge makes placement
        // fail.
        for (BlockPos p : new BlockPos[] {O, O.above(5), O.offset(3, 2, -3)}) {
            l = forest(WHITE_WOOL, true);
            l.setBlock(p, STONE.defaultBlockState(), 3);
            assertFalse(grow(l), p::toString);
        }
        // No template is registered for a trunk section, so placement fails even with dirt under
        // O.
        var missing = parse(SchematicTreeConfig.CODEC, "{namespace:'lostintime',tree_name:'ginkgo',sections:[{name:'trunk',variants:1}],log_block:'lostintime:ginkgo_log'}").getOrThrow();
        (l = TestGame.level()).setBlock(O.below(), DIRT.defaultBlockState(), 3);
        assertFalse(LITFeatures.SCHEMATIC_TREE.get().place(new FeaturePlaceContext<>(l, null, rand(), O, missing)));
        // a missing entry marker, or a non-last section without its anchor, grows nothing
        for (var bad : new ServerLevel[] {forest(STONE, true), forest(WHITE_WOOL, false)}) {
            assertFalse(grow(bad));
            assertTrue(bad.getServer().getPendingTasks().isEmpty());
        }
        // the whole layout grows, 16 blocks a server tick
        assertTrue(grow(l = forest(WHITE_WOOL, true)));
        l.getServer().tick();
        // The ground block plus 16 placed on the first tick; two more ticks finish the layout at
        // 28 placed blocks.
        assertEquals(17, l.getBlocks().size());
        for (int i = 0; i < 2; i++) l.getServer().tick();
        assertEquals(29, l.getBlocks().size());
    }

    @Test
    void codecs() throws Exception {
        TestGame.client();
        var c = StackedPlantConfig.CODEC;
        // Defaults besides the plant: heights 1 to 3, 24 tries, spread 7 across and 3 up.
        assertEquals(new StackedPlantConfig(CYCAD.get(), 1, 3, 24, 7, 3), parse(c, "{plant:'lostintime:cycad'}").getOrThrow());
        assertEquals(new StackedPlantConfig(FERN, 16, 16, 256, 0, 16), parse(c, "{plant:'fern',min_height:16,max_height:16,tries:256,xz_spread:0,y_spread:16}").getOrThrow());
        // Each value lies one past a limit accepted above: height 0 or 17, tries 257, spread -1, y
        // spread 17.
        for (String bad : new String[] {"min_height:0", "max_height:17", "tries:257", "xz_spread:-1", "y_spread:17"})
            assertTrue(parse(c, "{plant:'fern'," + bad + "}").isError(), bad);
        var b = LITStackedPlantBlock.CODEC.codec();
        assertEquals(16, parse(b, "{max_height:16}").getOrThrow().maxHeight());
        for (String bad : new String[] {"{}", "{max_height:0}", "{max_height:17}"}) assertTrue(parse(b, bad).isError(), bad);
        String tree = "{namespace:'lostintime',tree_name:'ginkgo',sections:[{name:'bottom',variants:2}]";
        // An unknown log id still parses; the cached log then falls back to the oak log.
        var cfg = parse(SchematicTreeConfig.CODEC, tree + ",log_block:'lostintime:nope'}").getOrThrow();
        assertEquals(List.of(new SchematicTreeConfig.SectionConfig("bottom", 2, false, false, true)), cfg.sections);
        assertEquals(Set.of(DIRT, GRASS_BLOCK, SAND, GRAVEL, PACKED_MUD, PODZOL), cfg.validGroundBlocks);
        assertTrue(cfg.randomRotation && cfg.randomMirror);
        assertEquals(OAK_LOG, cfg.cachedLog);
        // Without log_block the config fails to parse.
        assertTrue(parse(SchematicTreeConfig.CODEC, tree + "}").isError());
    }
}
