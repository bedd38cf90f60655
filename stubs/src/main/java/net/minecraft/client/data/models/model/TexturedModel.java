// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class TexturedModel {
    public static final Provider CUBE = createDefault(TextureMapping::cube, ModelTemplates.CUBE_ALL);
    public static final Provider LEAVES = createDefault(TextureMapping::cube, ModelTemplates.LEAVES);
    public static final Provider TOP_BOTTOM_WITH_WALL = createDefault(TextureMapping::cubeBottomTopWithWall, ModelTemplates.CUBE_BOTTOM_TOP);

    private final TextureMapping mapping;
    private final ModelTemplate template;

    public TexturedModel(TextureMapping mapping, ModelTemplate template) {
        this.mapping = mapping;
        this.template = template;
    }

    public TextureMapping getMapping() { return mapping; }

    public ModelTemplate getTemplate() { return template; }

    /**
     * Models go to the output as JsonElement in this stub, where vanilla's output takes
     * ModelInstance suppliers.
     */
    public Identifier create(Block block, BiConsumer<Identifier, JsonElement> output) { return template.create(block, mapping, output); }

    public static TexturedModel createAllSame(Material material) { return new TexturedModel(TextureMapping.cube(material), ModelTemplates.CUBE_ALL); }

    public static Provider createDefault(Function<Block, TextureMapping> mapping, ModelTemplate template) {
        return block -> new TexturedModel(mapping.apply(block), template);
    }

    @FunctionalInterface
    public interface Provider {
        TexturedModel get(Block block);

        default Identifier create(Block block, BiConsumer<Identifier, JsonElement> output) { return get(block).create(block, output); }
    }
}
