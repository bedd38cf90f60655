// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

public class UniformGenerator {
    public static JsonObject between(float min, float max) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "uniform");
        json.addProperty("min", min);
        json.addProperty("max", max);
        return json;
    }
}
