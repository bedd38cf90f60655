// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final JsonObject json;
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();
    private final JsonObject criteria = new JsonObject();
    private final ItemLike result;

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.result = result;
        this.json = RecipeProvider.recipe("shaped", category, result, count);
        json.add("pattern", pattern);
        json.add("key", key);
        json.add("unlocked_by", criteria);
    }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        key.addProperty(String.valueOf(symbol), RecipeProvider.id(item));
        return this;
    }

    public ShapedRecipeBuilder pattern(String line) {
        pattern.add(line);
        return this;
    }

    public ShapedRecipeBuilder group(String group) {
        json.addProperty("group", group);
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, JsonObject criterion) {
        criteria.add(name, criterion);
        return this;
    }

    /**
     * Saves with no checks, whereas Minecraft throws when unlockedBy was never called or when the
     * pattern and key symbols do not match.
     */
    public void save(RecipeOutput output) { output.accept(RecipeProvider.key(result), json); }
}
