// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.level.block.Block;

public class BlockFamily {
    private final Block baseBlock;
    private final Map<Variant, Block> variants = new LinkedHashMap<>();
    private String recipeGroupPrefix;
    private String recipeUnlockedBy;
    private boolean generateStonecutterRecipe;

    BlockFamily(Block baseBlock) {
        this.baseBlock = baseBlock;
    }

    public Block getBaseBlock() { return baseBlock; }

    public Map<Variant, Block> getVariants() { return variants; }

    public Block get(Variant variant) { return variants.get(variant); }

    public Optional<String> getRecipeGroupPrefix() { return Optional.ofNullable(recipeGroupPrefix); }

    public Optional<String> getRecipeUnlockedBy() { return Optional.ofNullable(recipeUnlockedBy); }

    public boolean shouldGenerateStonecutterRecipe() { return generateStonecutterRecipe; }

    public enum Variant {
        LOG, STRIPPED_LOG, SLAB, STAIRS, WALL, FENCE, FENCE_GATE, DOOR, TRAPDOOR, BUTTON, PRESSURE_PLATE,
        SIGN, WALL_SIGN, HANGING_SIGN, WALL_HANGING_SIGN
    }

    public static class Builder {
        private final BlockFamily family;

        public Builder(Block baseBlock) {
            this.family = new BlockFamily(baseBlock);
        }

        private Builder put(Variant variant, Block block) {
            family.variants.put(variant, block);
            return this;
        }

        public Builder log(Block block) { return put(Variant.LOG, block); }

        public Builder strippedLog(Block block) { return put(Variant.STRIPPED_LOG, block); }

        public Builder slab(Block block) { return put(Variant.SLAB, block); }

        public Builder stairs(Block block) { return put(Variant.STAIRS, block); }

        public Builder wall(Block block) { return put(Variant.WALL, block); }

        public Builder fence(Block block) { return put(Variant.FENCE, block); }

        public Builder fenceGate(Block block) { return put(Variant.FENCE_GATE, block); }

        public Builder door(Block block) { return put(Variant.DOOR, block); }

        public Builder trapdoor(Block block) { return put(Variant.TRAPDOOR, block); }

        public Builder button(Block block) { return put(Variant.BUTTON, block); }

        public Builder pressurePlate(Block block) { return put(Variant.PRESSURE_PLATE, block); }

        public Builder sign(Block sign, Block wallSign) { return put(Variant.SIGN, sign).put(Variant.WALL_SIGN, wallSign); }

        public Builder hangingSign(Block sign, Block wallSign) { return put(Variant.HANGING_SIGN, sign).put(Variant.WALL_HANGING_SIGN, wallSign); }

        public Builder recipeGroupPrefix(String prefix) {
            family.recipeGroupPrefix = prefix;
            return this;
        }

        public Builder recipeUnlockedBy(String name) {
            family.recipeUnlockedBy = name;
            return this;
        }

        public Builder generateStonecutterRecipe() {
            family.generateStonecutterRecipe = true;
            return this;
        }

        public BlockFamily getFamily() { return family; }
    }
}
