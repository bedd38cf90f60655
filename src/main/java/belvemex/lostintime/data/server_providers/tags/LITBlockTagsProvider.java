/*
 * Fills block tags for the mod namespace. addTags walks every wood set, every stone set and every
 * sapling, then tags individual soil and plant blocks for tools and for the surfaces that support
 * vegetation. Wood-set logs go into a per-set tag first, and that tag is then nested into the
 * wider log tags. Repeated tag() calls for one tag key add to the same tag, so the loops can run
 * in any order.
 */
package belvemex.lostintime.data.server_providers.tags;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.stone.LITStoneSet;
import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.world.LITTrees;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;

import org.jspecify.annotations.NonNull;

public class LITBlockTagsProvider extends BlockTagsProvider {
    public LITBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Tags are written under the lostintime namespace.
        super(output, registries, "lostintime");
    }

    @Override
    protected void addTags(HolderLookup.@NonNull Provider registries) {
        for (LITWoodSet set : LITWoodSet.all()) {
            woodSet(set);
        }
        for (LITStoneSet set : LITStoneSet.all()) {
            stoneSet(set);
        }
        for (var sapling : LITTrees.saplings()) {
            this.tag(BlockItemTags.SAPLINGS.block()).add(sapling.getKey());
        }

        // Tag builders are fetched once here and reused for the individual block entries below.
        var sandTags = this.tag(BlockItemTags.SAND.block());
        var dirtTag = this.tag(BlockItemTags.DIRT.block());
        var mineshovelTag = this.tag(BlockTags.MINEABLE_WITH_SHOVEL);
        var mineAxeTag = this.tag(BlockTags.MINEABLE_WITH_AXE);
        var dryVegTag = this.tag(BlockTags.SUPPORTS_DRY_VEGETATION);
        var vegTag = this.tag(BlockTags.SUPPORTS_VEGETATION);
        var swordTag = this.tag(BlockTags.SWORD_INSTANTLY_MINES);

        dirtTag.add(LITBlocks.JURASSIC_DIRT.getKey(), LITBlocks.JURASSIC_COARSE_DIRT.getKey());
        sandTags.add(LITBlocks.JURASSIC_SAND.getKey(), LITBlocks.JURASSIC_ARID_SAND.getKey());

        mineshovelTag.add(LITBlocks.JURASSIC_SAND.getKey(), LITBlocks.JURASSIC_ARID_SAND.getKey(), LITBlocks.JURASSIC_DIRT.getKey(), LITBlocks.JURASSIC_COARSE_DIRT.getKey(), LITBlocks.JURASSIC_GROUNDCOVER.getKey(), LITBlocks.JURASSIC_PODZOL.getKey());
        mineAxeTag.add(LITBlocks.NEOCALAMITES.getKey());

        dryVegTag.add(LITBlocks.JURASSIC_SAND.getKey(), LITBlocks.JURASSIC_ARID_SAND.getKey());
        vegTag.add(LITBlocks.JURASSIC_GROUNDCOVER.getKey(), LITBlocks.JURASSIC_DIRT.getKey(), LITBlocks.JURASSIC_COARSE_DIRT.getKey(), LITBlocks.JURASSIC_PODZOL.getKey());
        // Plants listed here break instantly when struck with a sword.
        swordTag.add(LITBlocks.DAYVAULTIA.getKey(), LITBlocks.DAYVAULTIA_TALL.getKey(), LITBlocks.NIPA_BURTINII.getKey(), LITBlocks.JURASSIC_FERN.getKey(), LITBlocks.CYCAD.getKey(), LITBlocks.ZAMITES.getKey(), LITBlocks.CYCADEOIDEA.getKey());
    }

    private void stoneSet(LITStoneSet set) {
        // Every block the stone set reports becomes pickaxe-mineable; stairs, slab and wall are
        // also placed in their shape tags.
        for (var block : set.blocks()) {
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(block.getKey());
        }
        this.tag(BlockItemTags.STAIRS.block()).add(set.stairs().getKey());
        this.tag(BlockItemTags.SLABS.block()).add(set.slab().getKey());
        this.tag(BlockItemTags.WALLS.block()).add(set.wall().getKey());
    }

    /**
     * Suppresses the unchecked warning from the raw generic array built in logs().
     */
    @SuppressWarnings("unchecked")
    private void woodSet(LITWoodSet set) {
        this.tag(BlockItemTags.PLANKS.block()).add(set.planks().getKey());
        this.tag(BlockItemTags.WOODEN_SLABS.block()).add(set.slab().getKey());
        this.tag(BlockItemTags.WOODEN_STAIRS.block()).add(set.stairs().getKey());
        this.tag(BlockItemTags.WOODEN_FENCES.block()).add(set.fence().getKey());
        this.tag(BlockItemTags.FENCE_GATES.block()).add(set.fenceGate().getKey());
        this.tag(BlockItemTags.WOODEN_DOORS.block()).add(set.door().getKey());
        this.tag(BlockItemTags.WOODEN_TRAPDOORS.block()).add(set.trapdoor().getKey());
        this.tag(BlockItemTags.WOODEN_BUTTONS.block()).add(set.button().getKey());
        this.tag(BlockItemTags.WOODEN_PRESSURE_PLATES.block()).add(set.pressurePlate().getKey());

        this.tag(BlockItemTags.LEAVES.block()).add(set.leaves().getKey());
        // The set's own log tag holds the four log variants; the next two lines nest that tag, so
        // a variant added in logs() also becomes burnable and counts for the tree tutorial.
        this.tag(set.logsBlockTag()).add(logs(set));
        this.tag(BlockItemTags.LOGS_THAT_BURN.block()).addTag(set.logsBlockTag());
        this.tag(BlockTags.COMPLETES_FIND_TREE_TUTORIAL).addTag(set.logsBlockTag());
        // Only the plain log is listed as a natural overworld log, not the stripped or wood
        // variants.
        this.tag(BlockTags.OVERWORLD_NATURAL_LOGS).add(set.log().getKey());

        this.tag(BlockTags.STANDING_SIGNS).add(set.sign().getKey());
        this.tag(BlockTags.WALL_SIGNS).add(set.wallSign().getKey());
        this.tag(BlockTags.CEILING_HANGING_SIGNS).add(set.hangingSign().getKey());
        this.tag(BlockTags.WALL_HANGING_SIGNS).add(set.wallHangingSign().getKey());

        this.tag(BlockTags.CLIMBABLE).add(set.ladder().getKey());

        // Every wooden block of the set except the leaves is axe-mineable; leaves are hoe-mineable
        // instead.
        this.tag(BlockTags.MINEABLE_WITH_AXE).add(set.planks().getKey(), set.slab().getKey(), set.stairs().getKey(), set.fence().getKey(), set.fenceGate().getKey(), set.log().getKey(), set.strippedLog().getKey(), set.wood().getKey(), set.strippedWood().getKey(), set.door().getKey(), set.trapdoor().getKey(), set.button().getKey(), set.pressurePlate().getKey(), set.sign().getKey(), set.wallSign().getKey(), set.hangingSign().getKey(), set.wallHangingSign().getKey(), set.ladder().getKey());
        this.tag(BlockTags.MINEABLE_WITH_HOE).add(set.leaves().getKey());
    }

    /**
     * Generic arrays cannot be created directly, so a raw ResourceKey array is cast to the typed
     * return.
     */
    private static ResourceKey<Block>[] logs(LITWoodSet set) {
        return new ResourceKey[]{
                set.log().getKey(), set.strippedLog().getKey(), set.wood().getKey(), set.strippedWood().getKey()
        };
    }
}
