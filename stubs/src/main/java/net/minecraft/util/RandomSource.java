// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.util;

import java.util.Random;

/**
 * Wraps java.util.Random, so seeded sequences need not match the game's generators.
 */
public interface RandomSource {
    static RandomSource create() { return new Simple(new Random()); }

    static RandomSource create(long seed) { return new Simple(new Random(seed)); }

    int nextInt(int bound);

    boolean nextBoolean();

    float nextFloat();

    record Simple(Random random) implements RandomSource {
        public int nextInt(int bound) { return random.nextInt(bound); }

        public boolean nextBoolean() { return random.nextBoolean(); }

        public float nextFloat() { return random.nextFloat(); }
    }
}
