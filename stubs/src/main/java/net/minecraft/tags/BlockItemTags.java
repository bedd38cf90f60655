// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Pairs a block tag with an item tag that shares the same minecraft identifier for each name.
 */
public record BlockItemTags(TagKey<Block> block, TagKey<Item> item) {
    public static final BlockItemTags COMPLETES_FIND_TREE_TUTORIAL = create("completes_find_tree_tutorial");
    public static final BlockItemTags DIRT = create("dirt");
    public static final BlockItemTags FENCE_GATES = create("fence_gates");
    public static final BlockItemTags HANGING_SIGNS = create("hanging_signs");
    public static final BlockItemTags LEAVES = create("leaves");
    public static final BlockItemTags LOGS_THAT_BURN = create("logs_that_burn");
    public static final BlockItemTags PLANKS = create("planks");
    public static final BlockItemTags SAND = create("sand");
    public static final BlockItemTags SAPLINGS = create("saplings");
    public static final BlockItemTags SIGNS = create("signs");
    public static final BlockItemTags SLABS = create("slabs");
    public static final BlockItemTags STAIRS = create("stairs");
    public static final BlockItemTags WALLS = create("walls");
    public static final BlockItemTags WOODEN_BUTTONS = create("wooden_buttons");
    public static final BlockItemTags WOODEN_DOORS = create("wooden_doors");
    public static final BlockItemTags WOODEN_FENCES = create("wooden_fences");
    public static final BlockItemTags WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
    public static final BlockItemTags WOODEN_SLABS = create("wooden_slabs");
    public static final BlockItemTags WOODEN_STAIRS = create("wooden_stairs");
    public static final BlockItemTags WOODEN_TRAPDOORS = create("wooden_trapdoors");

    private static BlockItemTags create(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return new BlockItemTags(TagKey.create(Registries.BLOCK, id), TagKey.create(Registries.ITEM, id));
    }
}
