// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.enchantment.Enchantment;

public class BonusLevelTableCondition {
    /**
     * Returns plain JSON here, where the game returns a condition builder.
     */
    public static JsonObject bonusLevelFlatChance(Holder<Enchantment> enchantment, float... chances) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "table_bonus");
        json.add("enchantment", DataProvider.plain(enchantment));
        JsonArray list = new JsonArray();
        for (float chance : chances) list.add(chance);
        json.add("chances", list);
        return json;
    }
}
