/*
 * Checks the JSON produced by the data generator run, read from TestGame.data(), against the mod's
 * registries and against fixed expectations. It covers language entries, block states, item
 * models, tags, data maps, recipes, loot tables and world-generation files. Most checks compare a
 * set of registry ids with a set of file names, so a missing file and an extra file both fail. The
 * small helpers read one file, list a folder, collect a registry's ids, or fetch a string member.
 */
package belvemex.lostintime.data;

import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.client_providers.LITLanguageProvider;
import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.stone.LITStoneSet;
import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.item.LITItems;
import belvemex.lostintime.server.world.LITBiomes;
import belvemex.lostintime.server.world.jurassic.biome.JurassicBiomes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class DataRunTest {
    /**
     * The prefixes are the mod's asset root, its data root, and the block loot table folder built
     * on the data root.
     */
    static final String A = "assets/lostintime/", D = "data/lostintime/", L = D + "loot_table/blocks/";
    static final Object BIOME_KEYS = JurassicBiomes.JURASSIC_SAVANNAH; // its class fills LITBiomes.ALL

    /**
     * The path is given without ".json". getAsJsonObject throws if the file's top level is not a
     * JSON object.
     */
    static JsonObject j(String path) throws Exception {
        return JsonParser.parseString(Files.readString(TestGame.data().resolve(path + ".json"))).getAsJsonObject();
    }

    /**
     * The directory stream is closed by try-with-resources. replace removes every ".json" in a
     * name, not only the suffix, and the Set merges any names that collide.
     */
    static Set<String> names(String dir) throws Exception {
        try (var s = Files.list(TestGame.data().resolve(dir))) {
            return s.map(p -> p.getFileName().toString().replace(".json", "")).collect(Collectors.toSet());
        }
    }

    /**
     * Only the path of each id is kept and the namespace is dropped, so the ids can be compared
     * with bare file names.
     */
    static Set<String> ids(DeferredRegister<?> r) {
        return r.getEntries().stream().map(h -> h.getId().getPath()).collect(Collectors.toSet());
    }

    /**
     * Gson's get returns null for an absent key, so a missing member fails with a
     * NullPointerException rather than an assertion message.
     */
    static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    @Test
    void language() throws Exception {
        JsonObject lang = j(A + "lang/en_us");
        // An exact count of 194 catches both dropped and unexpected keys, which the spot checks
        // below would miss.
        assertEquals(194, lang.size());
        assertEquals("Jurassic Lush Grass", s(lang, "block.lostintime.jurassic_lush_grass"));
        assertEquals("Lost In Time: Blocks", s(lang, "itemGroup.lostintime.blocks"));
        assertEquals("Jurassic", s(lang, "dimension.lostintime.jurassic"));
        assertEquals(16, LITBiomes.ALL.size());
        // Every biome in LITBiomes.ALL needs a display-name key; the biome's toString labels any
        // failure.
        LITBiomes.ALL.forEach(b -> assertTrue(lang.has("biome.lostintime." + b.identifier().getPath()), b.toString()));
    }

    @Test
    void titleCaseAndSwallowedDuplicates() throws Exception {
        // the wall sign and the sign item repeat the sign's key; the repeats are swallowed, not thrown
        assertEquals("Araucaria Sign", s(j(A + "lang/en_us"), "block.lostintime.araucaria_sign"));
        // titleCase is private, so it is reached by reflection; invoke(null) works because the
        // method is static.
        Method m = LITLanguageProvider.class.getDeclaredMethod("titleCase", String.class);
        m.setAccessible(true);
        Locale l = Locale.getDefault();
        // Under the Turkish default locale, locale-sensitive upper-casing turns 'i' into a dotted
        // capital. Expecting "Ichthyosaurus" therefore shows the casing does not depend on the
        // default locale. The input also shows that leading, trailing and doubled underscores
        // collapse to single spaces.
        Locale.setDefault(Locale.forLanguageTag("tr"));
        assertEquals("Ichthyosaurus A B", m.invoke(null, "_ichthyosaurus__a_b_"));
        Locale.setDefault(l);
    }

    @Test
    void models() throws Exception {
        // There must be exactly one block state file per registered block and one item definition
        // per registered item.
        assertEquals(ids(LITBlocks.BLOCKS), names(A + "blockstates"));
        assertEquals(ids(LITItems.ITEMS), names(A + "items"));
        JsonObject v = j(A + "blockstates/cycad").getAsJsonObject("variants");
        assertEquals("lostintime:block/cycad_top", s(v.getAsJsonObject("top=true"), "model"));
        assertEquals("lostintime:block/cycad_base", s(v.getAsJsonObject("top=false"), "model"));
        // Boats and spawn eggs are expected to use flat item/generated models with a single
        // texture layer named after the item; there are 31 of them.
        Set<String> flat = names(A + "items").stream().filter(n -> n.matches(".*(_boat|_spawn_egg)")).collect(Collectors.toSet());
        assertEquals(31, flat.size());
        for (String n : flat) {
            JsonObject m = j(A + "models/item/" + n);
            assertEquals("minecraft:item/generated", s(m, "parent"));
            assertEquals("lostintime:item/" + n, s(m.getAsJsonObject("textures"), "layer0"));
        }
        // every model a block state names is generated or shipped in the resources
        Matcher mm = Pattern.compile("\"lostintime:(block/\\w+)\"").matcher("");
        for (String b : ids(LITBlocks.BLOCKS)) {
            mm.reset(j(A + "blockstates/" + b).toString());
            while (mm.find()) {
                String p = "models/" + mm.group(1) + ".json";
                // A referenced model passes if it is either in the generated output or a classpath
                // resource; the model path labels a failure.
                assertTrue(Files.exists(TestGame.data().resolve(A + p)) || getClass().getResource("/assets/lostintime/" + p) != null, p);
            }
        }
    }

    @Test
    void tags() throws Exception {
        for (LITWoodSet w : LITWoodSet.all()) {
            String n = w.name();
            // For each wood set, the block tag and the item tag must list the four log forms in
            // exactly this order.
            List<String> logs = List.of("lostintime:" + n + "_log", "lostintime:stripped_" + n + "_log", "lostintime:" + n + "_wood", "lostintime:stripped_" + n + "_wood");
            for (String r : List.of("block", "item")) {
                assertEquals(logs, j(D + "tags/" + r + "/" + n + "_logs").getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList());
                // Each set's log tag must also appear in the vanilla logs_that_burn tag; the check
                // is a substring test on the array's text.
                assertTrue(j("data/minecraft/tags/" + r + "/logs_that_burn").getAsJsonArray("values").toString().contains("\"#lostintime:" + n + "_logs\""));
            }
        }
        // The vanilla boats item tag must hold exactly six entries.
        assertEquals(6, j("data/minecraft/tags/item/boats").getAsJsonArray("values").size());
    }

    @Test
    void dataMaps() throws Exception {
        JsonObject v = j("data/neoforge/data_maps/block/strippables").getAsJsonObject("values");
        // The NeoForge strippables data map has six entries, and each maps a log or wood to its
        // stripped form.
        assertEquals(6, v.size());
        assertEquals("lostintime:stripped_ginkgo_log", s(v.getAsJsonObject("lostintime:ginkgo_log"), "strippedBlock"));
        assertEquals("lostintime:stripped_ginkgo_wood", s(v.getAsJsonObject("lostintime:ginkgo_wood"), "strippedBlock"));
    }

    @Test
    void recipes() throws Exception {
        Set<String> all = names(D + "recipe");
        for (LITWoodSet w : LITWoodSet.all()) {
            String n = w.name(), r = D + "recipe/";
            JsonObject planks = j(r + n + "_planks"), ladder = j(r + n + "_ladder");
            // Ingredients are compared as the serialized JSON array text, so extra entries or a
            // different format fail too.
            assertEquals("[\"#lostintime:" + n + "_logs\"]", planks.get("ingredients").toString());
            assertEquals(4, planks.getAsJsonObject("result").get("count").getAsInt());
            assertEquals("[\"lostintime:" + n + "_log\"]", j(r + n + "_wood").get("ingredients").toString());
            assertEquals("[\"lostintime:stripped_" + n + "_log\"]", j(r + "stripped_" + n + "_wood").get("ingredients").toString());
            assertTrue(all.containsAll(List.of(n + "_boat", n + "_chest_boat")));
            assertEquals(3, ladder.getAsJsonObject("result").get("count").getAsInt());
            assertEquals("ladder", s(ladder, "group"));
            // Each of these ten wood-set blocks must have a recipe whose type is "block_family",
            // and so must the stairs, slab and wall of every stone set.
            for (var b : List.of(w.door(), w.trapdoor(), w.fence(), w.fenceGate(), w.button(), w.pressurePlate(), w.sign(), w.hangingSign(), w.slab(), w.stairs())) {
                assertEquals("block_family", s(j(r + b.getId().getPath()), "type"));
            }
        }
        for (LITStoneSet st : LITStoneSet.all()) {
            for (var b : List.of(st.stairs(), st.slab(), st.wall())) {
                assertEquals("block_family", s(j(D + "recipe/" + b.getId().getPath()), "type"));
            }
        }
    }

    @Test
    void lootTables() throws Exception {
        Set<String> t = names(L);
        assertEquals(112, t.size());
        // Wall signs and wall hanging signs have no loot table of their own, and the sign's table
        // drops the sign item.
        assertFalse(t.contains("araucaria_wall_sign") || t.contains("araucaria_wall_hanging_sign"));
        assertTrue(j(L + "araucaria_sign").toString().contains("\"lostintime:araucaria_sign\""));
    }

    @Test
    void lootCustomOrSelf() throws Exception {
        // Every loot table whose name does not match this pattern must equal the jurassic_dirt
        // table with the block name swapped in. Matching names must differ from that template.
        String custom = ".*(_leaves|_door|_slab)|jurassic_(groundcover|podzol|fern|lush_(fern|grass)(_large|_tall)?)|dayvaultia(_tall)?|nipa_burtinii|cycad|cycadeoidea|zamites|neocalamites";
        String self = j(L + "jurassic_dirt").toString();
        for (String n : names(L)) {
            // Both sides are compared as parsed JSON trees, not as text. The replace swaps every
            // occurrence of "jurassic_dirt" in the template.
            assertEquals(!n.matches(custom), JsonParser.parseString(self.replace("jurassic_dirt", n)).equals(j(L + n)), n);
        }
        // Two custom tables are spot-checked: sequoia leaves can drop sticks, and podzol drops
        // jurassic dirt.
        assertTrue(j(L + "sequoia_leaves").toString().contains("\"minecraft:stick\""));
        assertTrue(j(L + "jurassic_podzol").toString().contains("\"lostintime:jurassic_dirt\""));
    }

    @Test
    void worldData() throws Exception {
        Set<String> biomes = names(D + "worldgen/biome"), placed = names(D + "worldgen/placed_feature");
        // The biome files must match the registered biome paths exactly.
        assertEquals(LITBiomes.ALL.stream().map(b -> b.identifier().getPath()).collect(Collectors.toSet()), biomes);
        Set<String> configured = names(D + "worldgen/configured_feature");
        assertEquals(16, configured.size());
        assertEquals(16, placed.size());
        for (String p : placed) {
            // Every placed feature must point at a configured feature that exists, once the
            // "lostintime:" prefix is stripped.
            assertTrue(configured.contains(s(j(D + "worldgen/placed_feature/" + p), "feature").replace("lostintime:", "")), p);
        }
        JsonObject gen = j(D + "dimension/jurassic").getAsJsonObject("generator"), type = j(D + "dimension_type/jurassic");
        assertEquals("lostintime:jurassic", s(gen, "settings"));
        assertEquals("lostintime:jurassic", s(j(D + "dimension/jurassic"), "type"));
        // The dimension's biome source must list exactly the same biome set as the biome files.
        assertEquals(biomes, gen.getAsJsonObject("biomeSource").getAsJsonObject("parameters").getAsJsonArray("values").asList().stream()
                .map(p -> s(p.getAsJsonObject(), "second").replace("lostintime:", "")).collect(Collectors.toSet()));
        JsonObject noise = j(D + "worldgen/noise_settings/jurassic").getAsJsonObject("noiseSettings");
        // The dimension type's minY and height must equal the noise settings' values.
        assertEquals(noise.get("minY"), type.get("minY"));
        assertEquals(noise.get("height"), type.get("height"));
        // List.of mixes a boolean with strings so that three settings are checked in one
        // assertion.
        assertEquals(List.of(false, "overworld", "default"), List.of(type.get("hasFixedTime").getAsBoolean(), s(type, "skybox"), s(type, "cardinalLightType")));
    }
}
