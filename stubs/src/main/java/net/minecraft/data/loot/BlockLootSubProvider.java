// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

// Vanilla loot logic is not rebuilt: each helper renders plainly what it was given, rules as simple names.
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    private BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output;

    /**
     * The explosion-resistant item set and the feature flags are ignored here, while Minecraft
     * keeps them for later use.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.registries = registries;
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        this.output = output;
        generate();
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) { output.accept(block.getLootTable().orElseThrow(), factory.apply(block)); }

    public void dropSelf(Block block) { add(block, this::createSingleItemTable); }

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

    /**
     * The item is ignored and explosion_decay is always added, while Minecraft returns the builder
     * unchanged for items in its explosion-resistant set.
     */
    protected LootItem.Builder applyExplosionDecay(ItemLike item, LootItem.Builder builder) {
        return builder.apply(named("function", "explosion_decay"));
    }

    protected abstract LootTable.Builder leavesDrops(Block leaves);
}
