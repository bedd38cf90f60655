// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public class SetItemCountFunction {
    public static JsonObject setCount(JsonObject count) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "set_count");
        json.add("count", count);
        return json;
    }
}
