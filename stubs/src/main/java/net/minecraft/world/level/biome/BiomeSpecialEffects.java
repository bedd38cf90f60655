// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.biome;

import java.util.Optional;

/**
 * Holds only three of the game's fields; the grass color modifier and the other color overrides
 * are absent here.
 */
public record BiomeSpecialEffects(int waterColor, Optional<Integer> foliageColorOverride, Optional<Integer> grassColorOverride) {
    public static class Builder {
        private Integer waterColor;
        private Integer foliageColorOverride;
        private Integer grassColorOverride;

        public Builder waterColor(int value) { waterColor = value; return this; }
        public Builder foliageColorOverride(int value) { foliageColorOverride = value; return this; }
        public Builder grassColorOverride(int value) { grassColorOverride = value; return this; }

        public BiomeSpecialEffects build() {
            return new BiomeSpecialEffects(waterColor, Optional.ofNullable(foliageColorOverride), Optional.ofNullable(grassColorOverride));
        }
    }
}
