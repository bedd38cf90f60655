// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

/**
 * Builds plain JSON from JSON functions and conditions, where the game builds typed loot entry
 * objects.
 */
public class LootItem {
    public static Builder lootTableItem(ItemLike item) {
        return new Builder(String.valueOf(BuiltInRegistries.ITEM.getKey(item.asItem())));
    }

    public static class Builder {
        private final JsonObject json = new JsonObject();

        public Builder(String itemId) {
            json.addProperty("type", "item");
            json.addProperty("name", itemId);
        }

        private Builder append(String list, JsonObject value) {
            if (!json.has(list)) json.add(list, new JsonArray());
            json.getAsJsonArray(list).add(value);
            return this;
        }

        public Builder apply(JsonObject function) { return append("functions", function); }

        public Builder when(JsonObject condition) { return append("conditions", condition); }

        public JsonObject toJson() { return json; }
    }
}
