// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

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
    public CompletableFuture<?> run(CachedOutput cache) {
        Map<Block, MultiVariantGenerator> states = new LinkedHashMap<>();
        Map<Item, JsonElement> items = new LinkedHashMap<>();
        Map<Identifier, JsonElement> models = new LinkedHashMap<>();
        BiConsumer<Item, JsonElement> itemOutput = (item, json) -> {
            if (items.putIfAbsent(item, json) != null) throw new IllegalStateException("Duplicate item model for " + BuiltInRegistries.ITEM.getKey(item));
        };
        BiConsumer<Identifier, JsonElement> modelOutput = (id, json) -> {
            JsonElement previous = models.putIfAbsent(id, json);
            if (previous != null && !previous.equals(json)) throw new IllegalStateException("Duplicate model definition for " + id);
        };
        registerModels(new BlockModelGenerators(state -> {
            if (states.putIfAbsent(state.getBlock(), state) != null) throw new IllegalStateException("Duplicate blockstate definition for " + BuiltInRegistries.BLOCK.getKey(state.getBlock()));
        }, itemOutput, modelOutput), new ItemModelGenerators(itemOutput, modelOutput));
        // A block item of this mod given no item model of its own shows its block's model.
        for (Item item : BuiltInRegistries.ITEM) {
            if (item instanceof BlockItem blockItem && modId.equals(BuiltInRegistries.ITEM.getKey(item).getNamespace()) && !items.containsKey(item)) {
                items.put(item, ItemModelGenerators.plainItem(ModelLocationUtils.getModelLocation(blockItem.getBlock())));
            }
        }
        List<CompletableFuture<?>> writes = new ArrayList<>();
        states.forEach((block, state) -> writes.add(DataProvider.saveStable(cache, state.toJson(), blockStatePath.json(BuiltInRegistries.BLOCK.getKey(block)))));
        items.forEach((item, json) -> writes.add(DataProvider.saveStable(cache, json, itemInfoPath.json(BuiltInRegistries.ITEM.getKey(item)))));
        models.forEach((id, json) -> writes.add(DataProvider.saveStable(cache, json, modelPath.json(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() { return "Model Definitions"; }
}
