/*
 * Fills item tags that mirror the block tags of each wood set and each sapling, plus sign and boat
 * tags. Block holders are turned into item keys by item(), which reuses the holder's id. Each
 * set's log item tag gets the four log variants and is then nested into the burnable-log and
 * tree-tutorial tags.
 */
package belvemex.lostintime.data.server_providers.tags;

import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.world.LITTrees;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ItemTagsProvider;
import net.neoforged.neoforge.registries.DeferredHolder;

public class LITItemTagsProvider extends ItemTagsProvider {
    public LITItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "lostintime");
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        for (var wood : LITWoodSet.all()) {
            woodSet(wood);
        }

        for (var sapling : LITTrees.saplings()) {
            // Relies on each sapling's block item being registered under the same id as the block.
            this.tag(BlockItemTags.SAPLINGS.item()).add(item(sapling));
        }
    }

    private void woodSet(LITWoodSet set) {
        this.tag(BlockItemTags.PLANKS.item()).add(item(set.planks()));
        this.tag(BlockItemTags.WOODEN_SLABS.item()).add(item(set.slab()));
        this.tag(BlockItemTags.WOODEN_STAIRS.item()).add(item(set.stairs()));
        this.tag(BlockItemTags.WOODEN_FENCES.item()).add(item(set.fence()));
        this.tag(BlockItemTags.FENCE_GATES.item()).add(item(set.fenceGate()));
        this.tag(BlockItemTags.WOODEN_DOORS.item()).add(item(set.door()));
        this.tag(BlockItemTags.WOODEN_TRAPDOORS.item()).add(item(set.trapdoor()));
        this.tag(BlockItemTags.WOODEN_BUTTONS.item()).add(item(set.button()));
        this.tag(BlockItemTags.WOODEN_PRESSURE_PLATES.item()).add(item(set.pressurePlate()));

        this.tag(BlockItemTags.LEAVES.item()).add(item(set.leaves()));
        // Filled with all four log variants, then nested below so each also counts as burnable and
        // for the tree tutorial.
        this.tag(set.logsItemTag()).add(item(set.log()), item(set.strippedLog()), item(set.wood()), item(set.strippedWood()));
        this.tag(BlockItemTags.LOGS_THAT_BURN.item()).addTag(set.logsItemTag());
        this.tag(BlockItemTags.COMPLETES_FIND_TREE_TUTORIAL.item()).addTag(set.logsItemTag());

        // Sign items have their own holders, since standing and wall sign blocks share one item.
        this.tag(BlockItemTags.SIGNS.item()).add(set.signItem().getKey());
        this.tag(BlockItemTags.HANGING_SIGNS.item()).add(set.hangingSignItem().getKey());

        // The chest boat goes into both the general boat tag and the chest boat tag.
        this.tag(ItemTags.BOATS).add(set.boatItem().getKey(), set.chestBoatItem().getKey());
        this.tag(ItemTags.CHEST_BOATS).add(set.chestBoatItem().getKey());
    }

    /**
     * Builds an item key from the holder's id, e.g. a block with id lostintime:foo gives item key
     * lostintime:foo; no check is made that such an item is registered.
     */
    private static ResourceKey<Item> item(DeferredHolder<?, ?> block) {
        return ResourceKey.create(Registries.ITEM, block.getId());
    }
}
