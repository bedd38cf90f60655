package belvemex.lostintime.server.world.jurassic.biome;

import static belvemex.lostintime.server.entity.LITEntities.*;
import static belvemex.lostintime.server.world.jurassic.biome.JurassicBiomes.*;
import static net.minecraft.world.attribute.EnvironmentAttributes.INCREASED_FIRE_BURNOUT;
import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.data.LITDataGenerators;
import belvemex.lostintime.server.world.LITBiomes;
import java.util.List;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.biome.MobSpawnSettings.WeightedSpawner;
import org.junit.jupiter.api.Test;

class JurassicBiomesTest {
    @Test
    void biomes() throws Exception {
        TestGame.client();
        HolderLookup<Biome> b = LITDataGenerators.REGISTRY_SET.build().lookupOrThrow(Registries.BIOME);
        assertEquals(Set.copyOf(LITBiomes.ALL), b.listElements().map(Holder.Reference::key).collect(java.util.stream.Collectors.toSet()));
        Biome s = b.getOrThrow(JURASSIC_SAVANNAH).value(), d = b.getOrThrow(JURASSIC_DUNES).value(), g = b.getOrThrow(JURASSIC_GALLERY_FOREST).value();
        assertEquals(0.95F, s.temperature());
        assertEquals(0.35F, s.downfall());
        assertEquals(List.of(new WeightedSpawner(new SpawnerData(TORVOSAURUS.getType(), 1, 1), 2),
                new WeightedSpawner(new SpawnerData(APATOSAURUS.getType(), 2, 4), 2),
                new WeightedSpawner(new SpawnerData(DIMORPHODON.getType(), 4, 4), 4)), s.mobSettings().getMobs(MobCategory.CREATURE));
        assertTrue(s.hasPrecipitation());
        assertFalse(d.hasPrecipitation());
        assertEquals(0F, d.downfall());
        assertEquals(true, g.getAttribute(INCREASED_FIRE_BURNOUT));
        assertNull(s.getAttribute(INCREASED_FIRE_BURNOUT));
    }
}
