/*
 * Produces blockstates, block models and item models for the mod's blocks and items. It first
 * loops over the wood sets, stone sets, saplings and registered spawn-egg species, then handles
 * individual Jurassic blocks. Each block goes through a helper picked by its shape: plain cube,
 * dirt-bottomed grass or podzol, hand-made model, cross or double plant, or two-part stacked
 * plant. Every helper writes through the output consumers of blockModels. Custom parents and
 * texture slots come from LITModelTemplates.
 */
package belvemex.lostintime.data.client_providers;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.obj.plant.LITStackedPlantBlock;
import belvemex.lostintime.server.block.stone.LITStoneSet;
import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;
import belvemex.lostintime.server.world.LITTrees;

import net.minecraft.client.color.item.GrassColorSource;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SaplingBlock;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.jspecify.annotations.NonNull;

public class LITModelProvider extends ModelProvider {
	public LITModelProvider(PackOutput output) {
		super(output, "lostintime");
	}

	@Override
	protected void registerModels(@NonNull BlockModelGenerators blockModels, @NonNull ItemModelGenerators itemModels) {
		for (LITWoodSet set : LITWoodSet.all()) {
			woodSet(blockModels, set);
			// Boats have no block, so only flat item models are generated for them.
			itemModels.generateFlatItem(set.boatItem().get(), ModelTemplates.FLAT_ITEM);
			itemModels.generateFlatItem(set.chestBoatItem().get(), ModelTemplates.FLAT_ITEM);
		}

		for (LITStoneSet set : LITStoneSet.all()) {
			stoneSet(blockModels, set);
		}

		for (DeferredBlock<SaplingBlock> sapling : LITTrees.saplings()) {
			blockModels.createCrossBlockWithDefaultItem(sapling.get(), BlockModelGenerators.PlantType.NOT_TINTED);
		}

		// Each registered species gets a flat item model for its spawn egg.
		for (ExtinctEntityProperties<?> species : ExtinctEntityProperties.getRegistered()) {
			itemModels.generateFlatItem(species.getSpawnEgg().get(), ModelTemplates.FLAT_ITEM);
		}

		blockModels.createTrivialCube(LITBlocks.JURASSIC_DIRT.get());
		blockModels.createTrivialCube(LITBlocks.JURASSIC_COARSE_DIRT.get());
		// The dirt block is passed so its texture becomes the bottom face of the groundcover and
		// podzol models.
		grassBlock(blockModels, LITBlocks.JURASSIC_GROUNDCOVER.get(), LITBlocks.JURASSIC_DIRT.get());
		podzolBlock(blockModels, LITBlocks.JURASSIC_PODZOL.get(), LITBlocks.JURASSIC_DIRT.get());

		blockModels.createTrivialCube(LITBlocks.JURASSIC_SAND.get());
		blockModels.createTrivialCube(LITBlocks.JURASSIC_ARID_SAND.get());

		// These blocks use hand-made models that this provider does not generate. Only the
		// blockstate that points at them and a flat item model are written.
		customBlockModel(blockModels, itemModels, LITBlocks.DAYVAULTIA.get());
		customBlockModel(blockModels, itemModels, LITBlocks.DAYVAULTIA_TALL.get());
		customBlockModel(blockModels, itemModels, LITBlocks.NIPA_BURTINII.get());
		customBlockModel(blockModels, itemModels, LITBlocks.JURASSIC_FERN.get());

		blockModels.createCrossBlockWithDefaultItem(LITBlocks.JURASSIC_LUSH_GRASS.get(), BlockModelGenerators.PlantType.NOT_TINTED);
		blockModels.createDoublePlantWithDefaultItem(LITBlocks.JURASSIC_LUSH_GRASS_TALL.get(), BlockModelGenerators.PlantType.NOT_TINTED);
		blockModels.createCrossBlockWithDefaultItem(LITBlocks.JURASSIC_LUSH_FERN.get(), BlockModelGenerators.PlantType.NOT_TINTED);
		blockModels.createDoublePlantWithDefaultItem(LITBlocks.JURASSIC_LUSH_FERN_LARGE.get(), BlockModelGenerators.PlantType.NOT_TINTED);

		stackedPlant(blockModels, LITBlocks.CYCAD.get());
		stackedPlant(blockModels, LITBlocks.ZAMITES.get());
		stackedPlant(blockModels, LITBlocks.CYCADEOIDEA.get());
		stackedPlant(blockModels, LITBlocks.NEOCALAMITES.get());
	}

	/**
	 * Writes only the blockstate and item model. The "_top" and "_base" block models must already
	 * exist as resources. When TOP is true the blockstate selects the "_top" model, and when it is
	 * false it selects "_base". The item always shows the top model.
	 */
	private void stackedPlant(BlockModelGenerators blockModels, Block plant) {
		Identifier base = ModelLocationUtils.getModelLocation(plant, "_base");
		Identifier top = ModelLocationUtils.getModelLocation(plant, "_top");

		blockModels.blockStateOutput.accept(
				MultiVariantGenerator.dispatch(plant).with(BlockModelGenerators.createBooleanModelDispatch(
						LITStackedPlantBlock.TOP,
						BlockModelGenerators.plainVariant(top),
						BlockModelGenerators.plainVariant(base)
				)));

		blockModels.registerSimpleItemModel(plant, top);
	}

	/**
	 * The blockstate references the block's default model location, which must already exist. The
	 * item is a flat model of the item's own texture.
	 */
	private void customBlockModel(BlockModelGenerators blockModels, ItemModelGenerators itemModels, Block block) {
		Identifier model = ModelLocationUtils.getModelLocation(block);
		blockModels.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(block, BlockModelGenerators.plainVariant(model)));
		itemModels.generateFlatItem(block.asItem(), ModelTemplates.FLAT_ITEM);
	}

	/**
	 * The particle and bottom faces reuse the dirt texture. The top, side and overlay come from
	 * the grass block's own textures with "_top", no suffix and "_overlay". Rotated variants give
	 * the block random horizontal rotations. The item model is tinted with the default grass
	 * colour source.
	 */
	private void grassBlock(BlockModelGenerators blockModels, Block grass, Block dirt) {
		Material bottom = TextureMapping.getBlockTexture(dirt);
		TextureMapping mapping = new TextureMapping()
				.put(TextureSlot.PARTICLE, bottom)
				.put(TextureSlot.BOTTOM, bottom)
				.put(TextureSlot.TOP, TextureMapping.getBlockTexture(grass, "_top"))
				.put(TextureSlot.SIDE, TextureMapping.getBlockTexture(grass))
				.put(LITModelTemplates.OVERLAY, TextureMapping.getBlockTexture(grass, "_overlay"));
		Identifier model = LITModelTemplates.GRASS_BLOCK.create(grass, mapping, blockModels.modelOutput);
		blockModels.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(grass, BlockModelGenerators.createRotatedVariants(
				BlockModelGenerators.plainModel(model))));
		blockModels.registerSimpleTintedItemModel(grass, model, new GrassColorSource());
	}

	/**
	 * Works like grassBlock but uses the vanilla cube_bottom_top template. It has no overlay, no
	 * explicit particle texture and an untinted item.
	 */
	private void podzolBlock(BlockModelGenerators blockModels, Block podzol, Block dirt) {
		Material bottom = TextureMapping.getBlockTexture(dirt);
		TextureMapping mapping = new TextureMapping()
				.put(TextureSlot.BOTTOM, bottom)
				.put(TextureSlot.TOP, TextureMapping.getBlockTexture(podzol, "_top"))
				.put(TextureSlot.SIDE, TextureMapping.getBlockTexture(podzol));
		Identifier model = ModelTemplates.CUBE_BOTTOM_TOP.create(podzol, mapping, blockModels.modelOutput);
		blockModels.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(podzol, BlockModelGenerators.createRotatedVariants(
				BlockModelGenerators.plainModel(model))));
		blockModels.registerSimpleItemModel(podzol, model);
	}

	/**
	 * The base block's template and texture mapping are reused for every shape in the set's block
	 * family, so variants such as stairs or slabs match the base textures.
	 */
	private void stoneSet(BlockModelGenerators blockModels, LITStoneSet set) {
		TexturedModel model = baseModel(set);
		blockModels.new BlockFamilyProvider(model.getMapping())
				.fullBlock(set.base().get(), model.getTemplate())
				.generateFor(set.family());
	}

	/**
	 * For ALL_SAME_TOP, the "_top" texture of the set's texture source block is used on all six
	 * faces of the base block. The other two cases take textures from the base block itself.
	 */
	private TexturedModel baseModel(LITStoneSet set) {
		return switch (set.baseModel()) {
			case CUBE -> TexturedModel.CUBE.get(set.base().get());
			case TOP_BOTTOM_WITH_WALL -> TexturedModel.TOP_BOTTOM_WITH_WALL.get(set.base().get());
			case ALL_SAME_TOP -> TexturedModel.createAllSame(TextureMapping.getBlockTexture(set.textureSource().get(), "_top"));
		};
	}

	/**
	 * Covers, in this order, the planks family, the log and wood, their stripped forms, the tinted
	 * leaves using the set's item tint, and the ladder.
	 */
	private void woodSet(BlockModelGenerators blockModels, LITWoodSet set) {
		blockModels.family(set.planks().get()).generateFor(set.family());
		blockModels.woodProvider(set.log().get()).logWithHorizontal(set.log().get()).wood(set.wood().get());
		blockModels.woodProvider(set.strippedLog().get()).logWithHorizontal(set.strippedLog().get()).wood(set.strippedWood().get());
		blockModels.createTintedLeaves(set.leaves().get(), TexturedModel.LEAVES, set.leafItemTint());
		ladder(blockModels, set.ladder().get());
	}

	/**
	 * The model is created first because the horizontal blockstate only references the ladder's
	 * default model location and does not generate it. The flat item model uses the block texture.
	 */
	private void ladder(BlockModelGenerators blockModels, Block ladder) {
		LITModelTemplates.LADDER.create(ladder, TextureMapping.defaultTexture(ladder), blockModels.modelOutput);
		blockModels.createNonTemplateHorizontalBlock(ladder);
		blockModels.registerSimpleFlatItemModel(ladder);
	}
}
