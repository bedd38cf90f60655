// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

// Vanilla loot logic is not rebuilt: each helper renders plainly what it was given, rules as simple names.
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final HolderLookup.Provider registries;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() { return BuiltInRegistries.BLOCK; }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        map.clear();
        generate();
        Set<ResourceKey<LootTable>> seen = new HashSet<>();
        for (Block block : getKnownBlocks()) {
            Optional<ResourceKey<LootTable>> key = block.getLootTable();
            if (key.isEmpty() || !seen.add(key.get())) continue;
            LootTable.Builder builder = map.remove(key.get());
            if (builder == null) throw new IllegalStateException("Missing loot table " + key.get().identifier() + " for " + BuiltInRegistries.BLOCK.getKey(block));
            output.accept(key.get(), builder);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Loot tables made for unknown blocks: " + map.keySet());
    }

    protected void add(Block block, LootTable.Builder builder) {
        map.put(block.getLootTable().orElseThrow(() -> new IllegalStateException("No loot table for " + BuiltInRegistries.BLOCK.getKey(block))), builder);
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory.apply(block)); }

    public void dropSelf(Block block) { add(block, createSingleItemTable(block)); }

    private static JsonObject named(String kind, String name) {
        JsonObject json = new JsonObject();
        json.addProperty(kind, name);
        return json;
    }

    private static JsonObject condition(String name) { return named("condition", name); }

    private static JsonObject stateIs(String property, String value) {
        JsonObject json = condition("block_state_property");
        JsonObject properties = new JsonObject();
        properties.addProperty(property, value);
        json.add("properties", properties);
        return json;
    }

    private static LootTable.Builder table(JsonObject entry, JsonObject... poolConditions) {
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        pool.add("entries", entries);
        if (poolConditions.length > 0) {
            JsonArray conditions = new JsonArray();
            for (JsonObject c : poolConditions) conditions.add(c);
            pool.add("conditions", conditions);
        }
        return LootTable.lootTable().withPool(pool);
    }

    private static LootTable.Builder alternatives(LootItem.Builder... children) {
        JsonObject entry = named("type", "alternatives");
        JsonArray list = new JsonArray();
        for (LootItem.Builder child : children) list.add(child.toJson());
        entry.add("children", list);
        return table(entry);
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return table(LootItem.lootTableItem(item).toJson(), condition("survives_explosion"));
    }

    protected LootTable.Builder createSlabItemTable(Block slab) {
        JsonObject count = named("function", "set_count");
        count.addProperty("count", 2);
        JsonArray when = new JsonArray();
        when.add(stateIs("type", "double"));
        count.add("conditions", when);
        return table(LootItem.lootTableItem(slab).apply(count).apply(named("function", "explosion_decay")).toJson());
    }

    protected LootTable.Builder createDoorTable(Block door) {
        return table(LootItem.lootTableItem(door).when(stateIs("half", "lower")).toJson(), condition("survives_explosion"));
    }

    protected LootTable.Builder createSingleItemTableWithSilkTouch(Block block, ItemLike otherwise) {
        return alternatives(LootItem.lootTableItem(block).when(condition("silk_touch")),
                LootItem.lootTableItem(otherwise).when(condition("survives_explosion")));
    }

    protected LootTable.Builder createShearsOrSilkTouchOnlyDrop(ItemLike item) {
        return table(LootItem.lootTableItem(item).toJson(), condition("shears_or_silk_touch"));
    }

    protected LootTable.Builder createDoublePlantShearsDrop(Block block) {
        return table(LootItem.lootTableItem(block).toJson(), condition("shears"), stateIs("half", "lower"));
    }

    protected LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block, LootItem.Builder otherwise) {
        return alternatives(LootItem.lootTableItem(block).when(condition("silk_touch_or_shears")), otherwise);
    }

    protected LootItem.Builder applyExplosionDecay(ItemLike item, LootItem.Builder builder) {
        return builder.apply(named("function", "explosion_decay"));
    }

    protected LootTable.Builder leavesDrops(Block leaves) { return createShearsOrSilkTouchOnlyDrop(leaves); }
}
