// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.data.BlockFamily;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

// Models name vanilla parents; block states are a plain dispatch on the properties that pick the model.
public class BlockModelGenerators {
    private static final String[] DIRECTIONS = {"north", "east", "south", "west"};

    public final Consumer<MultiVariantGenerator> blockStateOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;
    private final BiConsumer<Item, JsonElement> itemModelOutput;

    public BlockModelGenerators(Consumer<MultiVariantGenerator> blockStateOutput, BiConsumer<Item, JsonElement> itemModelOutput,
                                BiConsumer<Identifier, JsonElement> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    /**
     * This stub defines only NOT_TINTED, while the real enum also has TINTED.
     */
    public enum PlantType { NOT_TINTED }

    public static JsonObject plainModel(Identifier model) { return variant(model, 0, 0); }

    public static JsonObject plainVariant(Identifier model) { return plainModel(model); }

    private static JsonObject variant(Identifier model, int x, int y) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.toString());
        if (x != 0) json.addProperty("x", x);
        if (y != 0) json.addProperty("y", y);
        return json;
    }

    public static JsonArray createRotatedVariants(JsonObject variant) {
        JsonArray list = new JsonArray();
        for (int y = 0; y < 360; y += 90) {
            JsonObject rotated = variant.deepCopy();
            if (y != 0) rotated.addProperty("y", y);
            list.add(rotated);
        }
        return list;
    }

    public static MultiVariantGenerator createSimpleBlock(Block block, JsonElement variant) { return MultiVariantGenerator.dispatch(block).with("", variant); }

    public static Map<String, JsonElement> createBooleanModelDispatch(BooleanProperty property, JsonElement onTrue, JsonElement onFalse) {
        Map<String, JsonElement> dispatch = new LinkedHashMap<>();
        dispatch.put(property.getName() + "=true", onTrue);
        dispatch.put(property.getName() + "=false", onFalse);
        return dispatch;
    }

    private Identifier model(Block block, String suffix, String parent, TextureMapping textures, TextureSlot... slots) {
        return ModelTemplates.create("block/" + parent, suffix, slots).create(block, textures, modelOutput);
    }

    public void registerSimpleItemModel(Block block, Identifier model) { itemModelOutput.accept(block.asItem(), ItemModelGenerators.plainItem(model)); }

    public void registerSimpleTintedItemModel(Block block, Identifier model, ItemTintSource tint) {
        itemModelOutput.accept(block.asItem(), ItemModelGenerators.tintedItem(model, DataProvider.plain(tint)));
    }

    public void registerSimpleFlatItemModel(Block block) { flatItem(block.asItem(), TextureMapping.getBlockTexture(block)); }

    private void flatItem(Item item, Material texture) {
        itemModelOutput.accept(item, ItemModelGenerators.plainItem(ModelTemplates.FLAT_ITEM.create(item, TextureMapping.layer0(texture), modelOutput)));
    }

    public void createTrivialCube(Block block) {
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(TexturedModel.CUBE.create(block, modelOutput))));
    }

    public void createTintedLeaves(Block block, TexturedModel.Provider provider, int tint) {
        Identifier model = provider.create(block, modelOutput);
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(model)));
        JsonObject constant = new JsonObject();
        constant.addProperty("type", "constant");
        constant.addProperty("value", tint);
        itemModelOutput.accept(block.asItem(), ItemModelGenerators.tintedItem(model, constant));
    }

    private Identifier cross(Block block, String suffix) {
        return model(block, suffix, "cross",
                TextureMapping.singleSlot(TextureSlot.CROSS, TextureMapping.getBlockTexture(block, suffix)), TextureSlot.CROSS);
    }

    /**
     * The plant type is ignored, so the cross model and the flat item are always untinted, while
     * the real generator picks a tinted or untinted template from it.
     */
    public void createCrossBlockWithDefaultItem(Block block, PlantType type) {
        flatItem(block.asItem(), TextureMapping.getBlockTexture(block));
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(cross(block, ""))));
    }

    public void createDoublePlantWithDefaultItem(Block block, PlantType type) {
        flatItem(block.asItem(), TextureMapping.getBlockTexture(block, "_top"));
        blockStateOutput.accept(MultiVariantGenerator.dispatch(block)
                .with("half=lower", plainVariant(cross(block, "_bottom")))
                .with("half=upper", plainVariant(cross(block, "_top"))));
    }

    public void createNonTemplateHorizontalBlock(Block block) {
        MultiVariantGenerator state = MultiVariantGenerator.dispatch(block);
        for (int i = 0; i < 4; i++) state.with("facing=" + DIRECTIONS[i], variant(ModelLocationUtils.getModelLocation(block), 0, 90 * i));
        blockStateOutput.accept(state);
    }

    private static MultiVariantGenerator axis(Block block, Identifier vertical, Identifier horizontal) {
        return MultiVariantGenerator.dispatch(block).with("axis=y", plainVariant(vertical))
                .with("axis=z", variant(horizontal, 90, 0)).with("axis=x", variant(horizontal, 90, 90));
    }

    public WoodProvider woodProvider(Block log) { return new WoodProvider(TextureMapping.logColumn(log)); }

    public BlockFamilyProvider family(Block base) {
        return new BlockFamilyProvider(TextureMapping.cube(base)).fullBlock(base, ModelTemplates.CUBE_ALL);
    }

    public class WoodProvider {
        private final TextureMapping logMapping;

        public WoodProvider(TextureMapping logMapping) {
            this.logMapping = logMapping;
        }

        public WoodProvider logWithHorizontal(Block log) {
            Identifier vertical = ModelTemplates.CUBE_COLUMN.create(log, logMapping, modelOutput);
            blockStateOutput.accept(axis(log, vertical, ModelTemplates.CUBE_COLUMN_HORIZONTAL.create(log, logMapping, modelOutput)));
            return this;
        }

        public WoodProvider wood(Block wood) {
            TextureMapping bark = logMapping.copyAndUpdate(TextureSlot.END, logMapping.get(TextureSlot.SIDE));
            Identifier model = ModelTemplates.CUBE_COLUMN.create(wood, bark, modelOutput);
            blockStateOutput.accept(axis(wood, model, model));
            return this;
        }
    }

    public class BlockFamilyProvider {
        private final TextureMapping mapping;
        private Identifier fullBlock;

        public BlockFamilyProvider(TextureMapping mapping) {
            this.mapping = mapping;
        }

        public BlockFamilyProvider fullBlock(Block block, ModelTemplate template) {
            fullBlock = template.create(block, mapping, modelOutput);
            blockStateOutput.accept(createSimpleBlock(block, plainVariant(fullBlock)));
            return this;
        }

        public BlockFamilyProvider generateFor(BlockFamily family) {
            family.getVariants().forEach((variant, block) -> generate(family, variant, block));
            return this;
        }

        private void generate(BlockFamily family, BlockFamily.Variant variant, Block block) {
            TextureSlot[] faces = {TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE};
            MultiVariantGenerator state = MultiVariantGenerator.dispatch(block);
            switch (variant) {
                case LOG, STRIPPED_LOG -> { return; }
                case SLAB -> state.with("type=bottom", plainVariant(model(block, "", "slab", mapping, faces)))
                        .with("type=top", plainVariant(model(block, "_top", "slab_top", mapping, faces)))
                        .with("type=double", plainVariant(fullBlock));
                // Stair shapes are keyed by shape only, so every facing and half uses the same
                // unrotated model, while vanilla stair block states also key on facing and half
                // and rotate the models.
                case STAIRS -> {
                    Identifier inner = model(block, "_inner", "inner_stairs", mapping, faces);
                    Identifier outer = model(block, "_outer", "outer_stairs", mapping, faces);
                    state.with("shape=straight", plainVariant(model(block, "", "stairs", mapping, faces)))
                            .with("shape=inner_left", plainVariant(inner)).with("shape=inner_right", plainVariant(inner))
                            .with("shape=outer_left", plainVariant(outer)).with("shape=outer_right", plainVariant(outer));
                }
                case WALL -> {
                    state.part("up", "true", plainVariant(model(block, "_post", "template_wall_post", mapping, TextureSlot.WALL)));
                    Identifier low = model(block, "_side", "template_wall_side", mapping, TextureSlot.WALL);
                    Identifier tall = model(block, "_side_tall", "template_wall_side_tall", mapping, TextureSlot.WALL);
                    for (int i = 0; i < 4; i++) {
                        state.part(DIRECTIONS[i], "low", variant(low, 0, 90 * i)).part(DIRECTIONS[i], "tall", variant(tall, 0, 90 * i));
                    }
                    registerSimpleItemModel(block, model(block, "_inventory", "wall_inventory", mapping, TextureSlot.WALL));
                }
                case FENCE -> {
                    state.part(null, null, plainVariant(model(block, "_post", "fence_post", mapping, TextureSlot.TEXTURE)));
                    Identifier side = model(block, "_side", "fence_side", mapping, TextureSlot.TEXTURE);
                    for (int i = 0; i < 4; i++) state.part(DIRECTIONS[i], "true", variant(side, 0, 90 * i));
                    registerSimpleItemModel(block, model(block, "_inventory", "fence_inventory", mapping, TextureSlot.TEXTURE));
                }
                // The keys here are in_wall and open only, so every facing shows the same
                // unrotated gate, while the real generator also dispatches on facing and rotates
                // the models.
                case FENCE_GATE -> {
                    for (String wall : new String[]{"", "_wall"}) {
                        for (String open : new String[]{"", "_open"}) {
                            state.with("in_wall=" + !wall.isEmpty() + ",open=" + !open.isEmpty(),
                                    plainVariant(model(block, wall + open, "template_fence_gate" + wall + open, mapping, TextureSlot.TEXTURE)));
                        }
                    }
                }
                // The keys here are half, hinge and open only, with no facing, so every door faces
                // the same way, while vanilla door block states also rotate by facing.
                case DOOR -> {
                    TextureMapping door = new TextureMapping().put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"))
                            .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(block, "_bottom"));
                    for (String half : new String[]{"bottom", "top"}) {
                        for (String hinge : new String[]{"left", "right"}) {
                            for (String open : new String[]{"", "_open"}) {
                                String name = half + "_" + hinge + open;
                                state.with("half=" + (half.equals("bottom") ? "lower" : "upper") + ",hinge=" + hinge + ",open=" + !open.isEmpty(),
                                        plainVariant(model(block, "_" + name, "door_" + name, door, TextureSlot.TOP, TextureSlot.BOTTOM)));
                            }
                        }
                    }
                    flatItem(block.asItem(), TextureMapping.getItemTexture(block.asItem()));
                }
                // The keys here are half and open only, so an open trapdoor looks the same on
                // every facing, while the real orientable trapdoor dispatch also rotates by
                // facing.
                case TRAPDOOR -> {
                    TextureMapping trapdoor = TextureMapping.defaultTexture(block);
                    Identifier bottom = model(block, "_bottom", "template_orientable_trapdoor_bottom", trapdoor, TextureSlot.TEXTURE);
                    Identifier open = model(block, "_open", "template_orientable_trapdoor_open", trapdoor, TextureSlot.TEXTURE);
                    state.with("half=bottom,open=false", plainVariant(bottom))
                            .with("half=top,open=false", plainVariant(model(block, "_top", "template_orientable_trapdoor_top", trapdoor, TextureSlot.TEXTURE)))
                            .with("half=bottom,open=true", plainVariant(open)).with("half=top,open=true", plainVariant(open));
                    registerSimpleItemModel(block, bottom);
                }
                // The keys here are powered only, with no face or facing, so every button is drawn
                // on the floor pointing the same way, while vanilla button states key on face and
                // facing.
                case BUTTON -> {
                    state.with("powered=false", plainVariant(model(block, "", "button", mapping, TextureSlot.TEXTURE)))
                            .with("powered=true", plainVariant(model(block, "_pressed", "button_pressed", mapping, TextureSlot.TEXTURE)));
                    registerSimpleItemModel(block, model(block, "_inventory", "button_inventory", mapping, TextureSlot.TEXTURE));
                }
                case PRESSURE_PLATE -> state.with("powered=false", plainVariant(model(block, "", "pressure_plate_up", mapping, TextureSlot.TEXTURE)))
                        .with("powered=true", plainVariant(model(block, "_down", "pressure_plate_down", mapping, TextureSlot.TEXTURE)));
                case SIGN, HANGING_SIGN -> {
                    TextureMapping particle = variant == BlockFamily.Variant.HANGING_SIGN
                            ? TextureMapping.singleSlot(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(family.get(BlockFamily.Variant.STRIPPED_LOG))) : mapping;
                    state.with("", plainVariant(ModelTemplates.PARTICLE_ONLY.create(block, particle, modelOutput)));
                    flatItem(block.asItem(), TextureMapping.getItemTexture(block.asItem()));
                }
                case WALL_SIGN, WALL_HANGING_SIGN -> {
                    Block standing = family.get(variant == BlockFamily.Variant.WALL_SIGN ? BlockFamily.Variant.SIGN : BlockFamily.Variant.HANGING_SIGN);
                    state.with("", plainVariant(ModelLocationUtils.getModelLocation(standing)));
                }
            }
            blockStateOutput.accept(state);
        }
    }
}
