// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<Identifier> model;
    private final Optional<String> suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<Identifier> model, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.model = model;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return create(ModelLocationUtils.getModelLocation(block, suffix.orElse("")), textures, output);
    }

    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return create(ModelLocationUtils.getModelLocation(item, suffix.orElse("")), textures, output);
    }

    public Identifier create(Identifier location, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        JsonObject json = new JsonObject();
        model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        JsonObject slots = new JsonObject();
        for (TextureSlot slot : requiredSlots) {
            Material material = textures.get(slot);
            // Reached only because get returns null in this stub; in Minecraft get itself throws
            // before this check.
            if (material == null) throw new IllegalStateException("Model " + location + " misses texture " + slot);
            slots.addProperty(slot.getId(), material.texture().toString());
        }
        if (slots.size() > 0) json.add("textures", slots);
        output.accept(location, json);
        return location;
    }
}
