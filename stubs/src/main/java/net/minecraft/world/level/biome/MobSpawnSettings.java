// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public record MobSpawnSettings(Map<MobCategory, List<WeightedSpawner>> spawners) {
    public static final MobSpawnSettings EMPTY = new MobSpawnSettings(Map.of());

    public List<WeightedSpawner> getMobs(MobCategory category) { return spawners.getOrDefault(category, List.of()); }

    public record SpawnerData(EntityType<?> type, int minCount, int maxCount) {}

    public record WeightedSpawner(SpawnerData data, int weight) {}

    public static class Builder {
        private final Map<MobCategory, List<WeightedSpawner>> spawners = new EnumMap<>(MobCategory.class);

        public Builder addSpawn(MobCategory category, int weight, SpawnerData data) {
            spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(new WeightedSpawner(data, weight));
            return this;
        }

        /**
         * The built settings share the builder's map, so later addSpawn calls show up in them,
         * unlike the game, which copies into immutable lists.
         */
        public MobSpawnSettings build() { return new MobSpawnSettings(spawners); }
    }
}
