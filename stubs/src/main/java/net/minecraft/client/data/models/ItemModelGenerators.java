// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    private final BiConsumer<Item, JsonElement> itemModelOutput;
    private final BiConsumer<Identifier, JsonElement> modelOutput;

    /**
     * The item output takes raw JSON per item in this stub, where vanilla hands an
     * ItemModel.Unbaked to an ItemModelOutput.
     */
    public ItemModelGenerators(BiConsumer<Item, JsonElement> itemModelOutput, BiConsumer<Identifier, JsonElement> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        itemModelOutput.accept(item, plainItem(template.create(item, TextureMapping.layer0(item), modelOutput)));
    }

    /**
     * Builds the client item JSON by hand, as {"model":{"type":"model","model":<id>}}; vanilla
     * builds the same shape through ItemModelUtils.plainModel.
     */
    public static JsonObject plainItem(Identifier model) {
        JsonObject inner = new JsonObject();
        inner.addProperty("type", "model");
        inner.addProperty("model", model.toString());
        JsonObject json = new JsonObject();
        json.add("model", inner);
        return json;
    }

    public static JsonObject tintedItem(Identifier model, JsonElement tint) {
        JsonObject json = plainItem(model);
        JsonArray tints = new JsonArray();
        tints.add(tint);
        json.getAsJsonObject("model").add("tints", tints);
        return json;
    }
}
