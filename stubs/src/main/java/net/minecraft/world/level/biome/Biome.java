// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.biome;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.attribute.EnvironmentAttribute;

public record Biome(boolean hasPrecipitation, float temperature, float downfall, Map<EnvironmentAttribute<?>, Object> attributes,
                    BiomeSpecialEffects specialEffects, BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {

    @SuppressWarnings("unchecked")
    public <T> T getAttribute(EnvironmentAttribute<T> attribute) { return (T) attributes.get(attribute); }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private float temperature;
        private float downfall;
        private final Map<EnvironmentAttribute<?>, Object> attributes = new LinkedHashMap<>();
        private BiomeSpecialEffects specialEffects;
        private BiomeGenerationSettings generationSettings;
        private MobSpawnSettings mobSpawnSettings;

        public BiomeBuilder hasPrecipitation(boolean value) { hasPrecipitation = value; return this; }
        public BiomeBuilder temperature(float value) { temperature = value; return this; }
        public BiomeBuilder downfall(float value) { downfall = value; return this; }
        public <T> BiomeBuilder setAttribute(EnvironmentAttribute<T> attribute, T value) { attributes.put(attribute, value); return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects value) { specialEffects = value; return this; }
        public BiomeBuilder generationSettings(BiomeGenerationSettings value) { generationSettings = value; return this; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings value) { mobSpawnSettings = value; return this; }

        /**
         * Never checks for unset parts: nulls pass through and temperature and downfall stay 0,
         * where Minecraft throws.
         */
        public Biome build() {
            return new Biome(hasPrecipitation, temperature, downfall, attributes, specialEffects, generationSettings, mobSpawnSettings);
        }
    }
}
