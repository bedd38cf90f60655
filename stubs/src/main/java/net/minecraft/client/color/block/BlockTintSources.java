// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.color.block;

// Biome colours need the biome engine; the stand-in only names the source.
public final class BlockTintSources {
    public static BlockTintSource foliage() {
        return new Biome("foliage");
    }

    public static BlockTintSource grassBlock() {
        return new Biome("grass_block");
    }

    public static BlockTintSource constant(int color) {
        return new Constant(color);
    }

    public record Biome(String kind) implements BlockTintSource {
    }

    public record Constant(int color) implements BlockTintSource {
    }
}
