/*
 * Builds the block loot tables for the mod during data generation. generate() gives leaves, doors
 * and slabs of every wood set, slabs of every stone set, and a hand-picked list of soil and plant
 * blocks their own tables through custom(). custom() records each such block in customDrops. The
 * final loop then gives each remaining block from getKnownBlocks() a table that drops the block
 * itself, so every registered block ends up with one table. Leaves use an overridden leavesDrops
 * that yields only sticks besides the shears or silk-touch drop.
 */
package belvemex.lostintime.data.server_providers;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.stone.LITStoneSet;
import belvemex.lostintime.server.block.wood.LITWoodSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jspecify.annotations.NonNull;

public class LITBlockLootProvider extends BlockLootSubProvider {

    /**
     * Chance per Fortune level, read by bonusLevelFlatChance: index 0 applies without Fortune,
     * index 1 at Fortune I, and so on up the array.
     */
    private static final float[] NORMAL_LEAVES_STICK_CHANCES = new float[]{0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
    /**
     * Blocks that already received a table from custom(); the fallback loop in generate() skips
     * these.
     */
    private final Set<Block> customDrops = new HashSet<>();


    /**
     * The empty set means no items are treated as explosion-resistant, and all feature flags are
     * enabled.
     */
    public LITBlockLootProvider(HolderLookup.Provider registries) {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        for (var set: LITWoodSet.all()) {
            custom(set.leaves().get(), this::leavesDrops);
            custom(set.door().get(), this::createDoorTable);
            custom(set.slab().get(), this::createSlabItemTable);
        }
        for (var set : LITStoneSet.all()) {
            custom(set.slab().get(), this::createSlabItemTable);
        }

        // BLOCKS

        custom(LITBlocks.JURASSIC_GROUNDCOVER.get(), block -> createSingleItemTableWithSilkTouch(block, LITBlocks.JURASSIC_DIRT));
        custom(LITBlocks.JURASSIC_PODZOL.get(), block -> createSingleItemTableWithSilkTouch(block, LITBlocks.JURASSIC_DIRT));

        custom(LITBlocks.DAYVAULTIA.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.DAYVAULTIA_TALL.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.JURASSIC_LUSH_FERN.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.JURASSIC_LUSH_GRASS.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.JURASSIC_LUSH_GRASS_TALL.get(), this::createDoublePlantShearsDrop);
        custom(LITBlocks.JURASSIC_LUSH_FERN_LARGE.get(), this::createDoublePlantShearsDrop);
        custom(LITBlocks.NIPA_BURTINII.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.JURASSIC_FERN.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.CYCAD.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.ZAMITES.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.CYCADEOIDEA.get(), this::createShearsOrSilkTouchOnlyDrop);
        custom(LITBlocks.NEOCALAMITES.get(), this::createShearsOrSilkTouchOnlyDrop);

        // Must run after every custom() call, since it relies on customDrops being complete;
        // blocks whose loot table is not their own are skipped entirely.
        for (var block : this.getKnownBlocks()) {
            if (!customDrops.contains(block) && ownsLootTable(block)) {
                dropSelf(block);
            }
        }
    }

    @Override
    protected LootTable.Builder leavesDrops(Block leaves) {
        HolderLookup.RegistryLookup<Enchantment> enchantments = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchOrShearsDispatchTable(
                leaves,
                (this.applyExplosionDecay(
                                leaves, LootItem.lootTableItem(Items.STICK).apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                        )
                        .when(BonusLevelTableCondition.bonusLevelFlatChance(enchantments.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_STICK_CHANCES)))
        );
    }

    /**
     * True only when the block's loot table key equals its registry id with "blocks/" prefixed to
     * the path, e.g. lostintime:foo must use lostintime:blocks/foo; an empty table key or a table
     * borrowed from another block returns false.
     */
    private static boolean ownsLootTable(Block block) {
        return block.getLootTable().filter(key -> key.identifier().equals(block.builtInRegistryHolder().key().identifier().withPrefix("blocks/"))).isPresent();
    }

    /**
     * Adding to customDrops first keeps the fallback loop in generate() from also giving this
     * block a plain self-drop table.
     */
    protected void custom(Block pBlock, Function<Block, LootTable.Builder> builder) {
        this.customDrops.add(pBlock);
        this.add(pBlock, builder);
    }

    @Override
    protected @NonNull Iterable<Block> getKnownBlocks() {
        return LITBlocks.BLOCKS.getEntries().stream().map(DeferredHolder::get).map(Block.class::cast).toList();
    }
}
