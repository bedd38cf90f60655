package belvemex.lostintime.server.world.feature.obj;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.LITDataGenerators;
import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.wood.LITWoodSets;
import belvemex.lostintime.server.world.LITFeatures;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import org.junit.jupiter.api.Test;

class SchematicTreeFeatureTest {
    static final BlockPos O = new BlockPos(0, 64, 0);

    // bottom: entry marker at (2,0,2), a 5x5 stone layer, red anchor two above the entry
    static StructureTemplate bottom(Block entry) {
        List<StructureBlockInfo> b = new ArrayList<>(List.of(new StructureBlockInfo(new BlockPos(2, 0, 2), entry.defaultBlockState()),
                new StructureBlockInfo(new BlockPos(2, 2, 2), RED_WOOL.defaultBlockState())));
        for (int i = 0; i < 25; i++) b.add(new StructureBlockInfo(new BlockPos(i % 5, 1, i / 5), STONE.defaultBlockState()));
        return new StructureTemplate(new Vec3i(5, 3, 5), b);
    }

    static ServerLevel level(StructureTemplate bottom, boolean top) throws Exception {
        ServerLevel l = TestGame.level();
        l.setBlock(O.below(), LITBlocks.JURASSIC_DIRT.get().defaultBlockState(), 3);
        var m = l.getServer().getStructureManager();
        for (int i = 1; i <= 20; i++) {
            m.put(Identifier.parse("lostintime:trees/ginkgo/bottom/bottom_" + i), bottom);
            if (top) m.put(Identifier.parse("lostintime:trees/ginkgo/top/top_" + i), new StructureTemplate(new Vec3i(1, 2, 1),
                    List.of(new StructureBlockInfo(BlockPos.ZERO, LIME_WOOL.defaultBlockState()), new StructureBlockInfo(new BlockPos(0, 1, 0), SAND.defaultBlockState()))));
        }
        return l;
    }

    static boolean grow(ServerLevel l) throws Exception {
        TestGame.client();
        return LITDataGenerators.REGISTRY_SET.build().lookupOrThrow(Registries.CONFIGURED_FEATURE).getOrThrow(LITFeatures.GINKGO).value()
                .place(l, null, RandomSource.create(3), O);
    }

    @Test
    void growsGinkgo() throws Exception {
        ServerLevel l = level(bottom(WHITE_WOOL), true);
        assertTrue(grow(l));
        assertEquals(1, l.getBlocks().size());
        l.getServer().tick();
        assertEquals(17, l.getBlocks().size());
        l.getServer().tick();
        assertEquals(29, l.getBlocks().size());
        Block log = LITWoodSets.GINKGO.log().get();
        assertTrue(l.getBlockState(O).is(log) && l.getBlockState(O.above(2)).is(log) && l.getBlockState(O.above(3)).is(SAND));
        assertEquals(25, l.getBlocks().values().stream().filter(s -> s.is(STONE)).count());
    }

    @Test
    void refusals() throws Exception {
        ServerLevel l = level(bottom(WHITE_WOOL), true);
        l.setBlock(O.below(), STONE.defaultBlockState(), 3);
        assertFalse(grow(l));
        for (BlockPos p : new BlockPos[] {O, O.above(5), O.offset(3, 2, -3)}) {
            l = level(bottom(WHITE_WOOL), true);
            l.setBlock(p, STONE.defaultBlockState(), 3);
            assertFalse(grow(l), p::toString);
        }
        assertFalse(grow(level(bottom(WHITE_WOOL), false)));
        assertFalse(grow(l = level(bottom(STONE), true)));
        assertTrue(l.getServer().getPendingTasks().isEmpty());
        // a non-last section without its anchor stops the stacking but still grows what it has
        assertTrue(grow(l = level(new StructureTemplate(new Vec3i(1, 1, 1), List.of(new StructureBlockInfo(BlockPos.ZERO, WHITE_WOOL.defaultBlockState()))), true)));
        l.getServer().tick();
        assertEquals(2, l.getBlocks().size());
    }

    @Test
    void codec() throws Exception {
        TestGame.client();
        var c = SchematicTreeConfig.CODEC;
        String j = "{namespace:'lostintime',tree_name:'ginkgo',sections:[{name:'bottom',variants:2}]";
        SchematicTreeConfig cfg = c.parse(JsonOps.INSTANCE, JsonParser.parseString(j + ",log_block:'lostintime:nope'}")).getOrThrow();
        assertEquals(List.of(new SchematicTreeConfig.SectionConfig("bottom", 2, false, false, true)), cfg.sections);
        assertEquals(Set.of(DIRT, GRASS_BLOCK, SAND, GRAVEL, PACKED_MUD, PODZOL), cfg.validGroundBlocks);
        assertTrue(cfg.randomRotation && cfg.randomMirror);
        assertEquals(OAK_LOG, cfg.cachedLog);
        assertTrue(c.parse(JsonOps.INSTANCE, JsonParser.parseString(j + "}")).isError());
    }
}
