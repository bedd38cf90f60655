// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import net.minecraft.world.level.block.Block;

// Plain block state definition: "variants" keyed by "prop=value,..." strings, or "multipart" parts.
public class MultiVariantGenerator {
    private final Block block;
    private final JsonObject variants = new JsonObject();
    private final JsonArray multipart = new JsonArray();

    private MultiVariantGenerator(Block block) {
        this.block = block;
    }

    public static MultiVariantGenerator dispatch(Block block) { return new MultiVariantGenerator(block); }

    public MultiVariantGenerator with(Map<String, JsonElement> dispatch) {
        dispatch.forEach(variants::add);
        return this;
    }

    public MultiVariantGenerator with(String state, JsonElement variant) {
        variants.add(state, variant);
        return this;
    }

    public MultiVariantGenerator part(String property, String value, JsonElement apply) {
        JsonObject part = new JsonObject();
        if (property != null) {
            JsonObject when = new JsonObject();
            when.addProperty(property, value);
            part.add("when", when);
        }
        part.add("apply", apply);
        multipart.add(part);
        return this;
    }

    public Block getBlock() { return block; }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        // Once any part is added, the variants map is dropped from the output, while vanilla keeps
        // variant and multipart block states in separate generator classes.
        if (multipart.size() > 0) json.add("multipart", multipart);
        else json.add("variants", variants);
        return json;
    }
}
