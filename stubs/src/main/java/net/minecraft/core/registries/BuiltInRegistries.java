// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    private static final List<Registry<?>> ALL = new ArrayList<>();

    public static final Registry<Block> BLOCK = add(new Registry<>(Registries.BLOCK, Identifier.withDefaultNamespace("air")));
    /**
     * ENTITY_TYPE, ITEM and FLUID have no default id here, so unknown ids give null; Minecraft
     * defaults them to pig, air and empty.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = add(new Registry<>(Registries.ENTITY_TYPE));
    public static final Registry<Item> ITEM = add(new Registry<>(Registries.ITEM));
    public static final Registry<Attribute> ATTRIBUTE = add(new Registry<>(Registries.ATTRIBUTE));
    public static final Registry<Fluid> FLUID = add(new Registry<>(Registries.FLUID));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(new Registry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(new Registry<>(Registries.CREATIVE_MODE_TAB));
    public static final Registry<Feature<?>> FEATURE = add(new Registry<>(Registries.FEATURE));
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = add(new Registry<>(Registries.STRUCTURE_TYPE));
    public static final Registry<StructurePieceType> STRUCTURE_PIECE = add(new Registry<>(Registries.STRUCTURE_PIECE));

    private BuiltInRegistries() {}

    private static <T> Registry<T> add(Registry<T> registry) {
        ALL.add(registry);
        return registry;
    }

    public static List<Registry<?>> registries() { return Collections.unmodifiableList(ALL); }

    public static Registry<?> byKey(ResourceKey<?> key) {
        for (Registry<?> r : ALL) if (r.key().equals(key)) return r;
        return null;
    }

    /**
     * Loads the listed classes to run their static initializers, skipping missing ones; unlike
     * Minecraft's bootstrap, it freezes and validates nothing.
     */
    public static void bootstrap() {
        for (String c : new String[] {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.level.material.Fluids",
                "net.minecraft.world.entity.EntityTypes", "net.minecraft.world.entity.ai.attributes.Attributes",
                "net.minecraft.world.level.block.entity.BlockEntityTypes", "net.minecraft.world.item.Items", "net.neoforged.neoforge.common.NeoForgeMod"}) {
            try {
                Class.forName(c, true, BuiltInRegistries.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
            }
        }
    }
}
