// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.color.block;

import net.minecraft.world.level.block.state.BlockState;

public final class BlockTintSources {
    private static final BlockTintSource FOLIAGE = new Biome("foliage");
    private static final BlockTintSource GRASS_BLOCK = new Biome("grass_block");

    public static BlockTintSource foliage() {
        return FOLIAGE;
    }

    public static BlockTintSource grassBlock() {
        return GRASS_BLOCK;
    }

    public static BlockTintSource constant(int color) {
        return new Constant(color);
    }

    // Biome colours need the biome engine; the stand-in answers -1 (no tint).
    public record Biome(String kind) implements BlockTintSource {
        public int color(BlockState state) {
            return -1;
        }
    }

    public record Constant(int color) implements BlockTintSource {
        public int color(BlockState state) {
            return color;
        }
    }
}
