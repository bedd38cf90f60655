// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models.model;

import java.util.Optional;
import net.minecraft.resources.Identifier;

public class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = create("item/generated", "", TextureSlot.LAYER0);
    public static final ModelTemplate CUBE_ALL = create("block/cube_all", "", TextureSlot.ALL);
    public static final ModelTemplate CUBE_BOTTOM_TOP = create("block/cube_bottom_top", "", TextureSlot.TOP, TextureSlot.BOTTOM, TextureSlot.SIDE);
    public static final ModelTemplate CUBE_COLUMN = create("block/cube_column", "", TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate CUBE_COLUMN_HORIZONTAL = create("block/cube_column_horizontal", "_horizontal", TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate LEAVES = create("block/leaves", "", TextureSlot.ALL);
    public static final ModelTemplate PARTICLE_ONLY = new ModelTemplate(Optional.empty(), Optional.empty(), TextureSlot.PARTICLE);

    // A template over the vanilla parent minecraft:<parent>, written at <model location><suffix>.
    public static ModelTemplate create(String parent, String suffix, TextureSlot... slots) {
        // The parent path comes in whole here, where vanilla's create adds the block/ prefix
        // itself, and an empty suffix sits where vanilla passes Optional.empty().
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace(parent)), Optional.of(suffix), slots);
    }
}
