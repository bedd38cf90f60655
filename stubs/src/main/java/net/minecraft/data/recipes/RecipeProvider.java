// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.BlockFamily;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

// Vanilla recipe logic is not rebuilt: each helper records what it was given.
public abstract class RecipeProvider {
    private static final Set<BlockFamily.Variant> NO_RECIPE = EnumSet.of(BlockFamily.Variant.LOG, BlockFamily.Variant.STRIPPED_LOG,
            BlockFamily.Variant.WALL_SIGN, BlockFamily.Variant.WALL_HANGING_SIGN);

    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.output = output;
    }

    protected abstract void buildRecipes();

    static Identifier key(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()); }

    static String id(ItemLike item) { return String.valueOf(key(item)); }

    static JsonObject recipe(String type, RecipeCategory category, ItemLike result, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (category != null) json.addProperty("category", category.getFolderName());
        JsonObject res = new JsonObject();
        res.addProperty("id", id(result));
        if (count > 0) res.addProperty("count", count);
        json.add("result", res);
        return json;
    }

    private void simple(String type, ItemLike result, int count, String... ingredients) {
        JsonObject json = recipe(type, null, result, count);
        JsonArray list = new JsonArray();
        for (String s : ingredients) list.add(s);
        json.add("ingredients", list);
        output.accept(key(result), json);
    }

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    /**
     * Returns a JsonObject holding the item id, whereas Minecraft's has returns an
     * inventory-changed trigger criterion.
     */
    protected JsonObject has(ItemLike item) {
        JsonObject criterion = new JsonObject();
        criterion.addProperty("item", id(item));
        return criterion;
    }

    protected void planksFromLogs(ItemLike planks, TagKey<Item> logs, int count) { simple("planks_from_logs", planks, count, "#" + logs.location()); }

    protected void woodFromLogs(ItemLike wood, ItemLike log) { simple("wood_from_logs", wood, 0, id(log)); }

    protected void woodenBoat(ItemLike boat, ItemLike planks) { simple("wooden_boat", boat, 0, id(planks)); }

    protected void chestBoat(ItemLike chestBoat, ItemLike boat) { simple("chest_boat", chestBoat, 0, id(boat)); }

    public void generateRecipes(BlockFamily family, FeatureFlagSet enabledFeatures) {
        Block base = family.getBaseBlock();
        String unlockedBy = family.getRecipeUnlockedBy().orElse("has_" + key(base).getPath());
        family.getVariants().forEach((variant, block) -> {
            if (NO_RECIPE.contains(variant)) return;
            String name = variant.name().toLowerCase(Locale.ROOT);
            Block from = variant == BlockFamily.Variant.HANGING_SIGN ? family.get(BlockFamily.Variant.STRIPPED_LOG) : base;
            JsonObject json = recipe("block_family", null, block, 0);
            json.addProperty("variant", name);
            json.addProperty("ingredient", id(from));
            family.getRecipeGroupPrefix().ifPresent(prefix -> json.addProperty("group", prefix + "_" + name));
            JsonObject criteria = new JsonObject();
            criteria.add(unlockedBy, has(from));
            json.add("unlocked_by", criteria);
            output.accept(key(block), json);
            if (family.shouldGenerateStonecutterRecipe()) {
                JsonObject cut = recipe("stonecutting", null, block, variant == BlockFamily.Variant.SLAB ? 2 : 1);
                cut.addProperty("ingredient", id(base));
                output.accept(key(block).withSuffix("_from_" + key(base).getPath() + "_stonecutting"), cut);
            }
        });
    }

    public abstract static class Runner implements DataProvider {
        private final PackOutput.PathProvider recipePath;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            this.recipePath = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        /**
         * Only the recipe JSON is written, with a repeated id overwriting the earlier file,
         * whereas Minecraft's runner throws on a duplicate recipe id and also writes an unlock
         * advancement for each recipe.
         */
        @Override
        public void run() {
            createRecipeProvider(registries.join(), (id, recipe) -> DataProvider.saveStable(recipe, recipePath.json(id))).buildRecipes();
        }
    }
}
