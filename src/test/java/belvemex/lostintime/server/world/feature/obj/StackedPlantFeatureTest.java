package belvemex.lostintime.server.world.feature.obj;

import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.LITDataGenerators;
import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.obj.plant.LITStackedPlantBlock;
import belvemex.lostintime.server.world.LITFeatures;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import org.junit.jupiter.api.Test;

class StackedPlantFeatureTest {
    static final BlockPos O = new BlockPos(0, 64, 0);
    final List<Integer> bounds = new ArrayList<>();

    RandomSource rand() {
        bounds.clear();
        return new RandomSource.Simple(new Random(1) { public int nextInt(int b) { bounds.add(b); return super.nextInt(b); } });
    }

    static ServerLevel ground() throws Exception {
        ServerLevel l = TestGame.level();
        for (int x = -7; x <= 7; x++) for (int z = -7; z <= 7; z++) l.setBlock(new BlockPos(x, 63, z), LITBlocks.JURASSIC_DIRT.get().defaultBlockState(), 3);
        return l;
    }

    boolean place(ServerLevel l, StackedPlantConfig c) { return LITFeatures.STACKED_PLANT.get().place(new FeaturePlaceContext<>(l, null, rand(), O, c)); }

    static long count(ServerLevel l, Block b, boolean topOnly) {
        return l.getBlocks().values().stream().filter(s -> s.is(b) && (!topOnly || s.getValue(LITStackedPlantBlock.TOP))).count();
    }

    @Test
    void placesCycads() throws Exception {
        ServerLevel l = ground();
        var cf = LITDataGenerators.REGISTRY_SET.build().lookupOrThrow(Registries.CONFIGURED_FEATURE).getOrThrow(LITFeatures.CYCAD).value();
        assertTrue(cf.place(l, null, rand(), O));
        assertTrue(count(l, LITBlocks.CYCAD.get(), false) > 0);
        // 24 tries, each drawing twice per axis: nextInt(8) for the 7 spread, nextInt(4) for the 3
        assertEquals(96, Collections.frequency(bounds, 8));
        assertEquals(48, Collections.frequency(bounds, 4));
        assertFalse(cf.place(TestGame.level(), null, rand(), O));
        PrintStream err = System.err;
        var out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            assertFalse(place(l = ground(), new StackedPlantConfig(Blocks.DIRT, 1, 3)));
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("is not a stacked plant"));
        assertEquals(225, l.getBlocks().size());
    }

    @Test
    void heightClamping() throws Exception {
        ServerLevel l = ground();
        Block neo = LITBlocks.NEOCALAMITES.get();
        assertTrue(place(l, new StackedPlantConfig(neo, 5, 3)));
        assertEquals(3 * count(l, neo, true), count(l, neo, false));
        assertTrue(place(ground(), new StackedPlantConfig(LITBlocks.CYCADEOIDEA.get(), 1, 16)));
        assertEquals(Set.of(8, 4, 2), Set.copyOf(bounds));
    }

    @Test
    void codecs() throws Exception {
        TestGame.client();
        var c = StackedPlantConfig.CODEC;
        assertEquals(new StackedPlantConfig(LITBlocks.CYCAD.get(), 1, 3, 24, 7, 3), c.parse(JsonOps.INSTANCE, JsonParser.parseString("{plant:'lostintime:cycad'}")).getOrThrow());
        assertEquals(new StackedPlantConfig(Blocks.FERN, 16, 16, 256, 0, 16), c.parse(JsonOps.INSTANCE,
                JsonParser.parseString("{plant:'fern',min_height:16,max_height:16,tries:256,xz_spread:0,y_spread:16}")).getOrThrow());
        for (String bad : new String[] {"plant:'lostintime:nope'", "min_height:0", "max_height:17", "tries:0", "tries:257", "xz_spread:-1", "y_spread:17"})
            assertTrue(c.parse(JsonOps.INSTANCE, JsonParser.parseString("{plant:'lostintime:cycad'," + bad + "}")).isError(), bad);
        var b = LITStackedPlantBlock.CODEC.codec();
        assertEquals(16, b.parse(JsonOps.INSTANCE, JsonParser.parseString("{max_height:16}")).getOrThrow().maxHeight());
        for (String bad : new String[] {"{}", "{max_height:0}", "{max_height:17}"})
            assertTrue(b.parse(JsonOps.INSTANCE, JsonParser.parseString(bad)).isError(), bad);
    }
}
