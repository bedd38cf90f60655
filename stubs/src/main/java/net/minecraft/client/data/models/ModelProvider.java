// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class ModelProvider implements DataProvider {
    private final PackOutput.PathProvider blockStatePath;
    private final PackOutput.PathProvider itemInfoPath;
    private final PackOutput.PathProvider modelPath;
    protected final String modId;

    public ModelProvider(PackOutput output, String modId) {
        this.blockStatePath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.itemInfoPath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modelPath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modId = modId;
    }

    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
    }

    @Override
    public void run() {
        Map<Item, JsonElement> items = new LinkedHashMap<>();
        BiConsumer<Identifier, JsonElement> modelOutput = (id, json) -> DataProvider.saveStable(json, modelPath.json(id));
        registerModels(new BlockModelGenerators(state -> DataProvider.saveStable(state.toJson(),
                blockStatePath.json(BuiltInRegistries.BLOCK.getKey(state.getBlock()))), items::put, modelOutput), new ItemModelGenerators(items::put, modelOutput));
        // A block item of this mod given no item model of its own shows its block's model.
        for (Item item : BuiltInRegistries.ITEM) {
            // This only fills in defaults, while the real ModelProvider also checks that each
            // block got a block state and throws when any is missing; this stub performs no such
            // check.
            if (item instanceof BlockItem blockItem && modId.equals(BuiltInRegistries.ITEM.getKey(item).getNamespace()) && !items.containsKey(item)) {
                items.put(item, ItemModelGenerators.plainItem(ModelLocationUtils.getModelLocation(blockItem.getBlock())));
            }
        }
        items.forEach((item, json) -> DataProvider.saveStable(json, itemInfoPath.json(BuiltInRegistries.ITEM.getKey(item))));
    }
}
