/*
 * Generates the en_us language file. Creative tab titles are added first, then every registered
 * block, item and entity type and each listed biome and dimension gets a name built from its
 * registry path by titleCase. Because the overridden add drops a key that has already been added,
 * the first value for a key wins. That lets the fixed titles take precedence, and later repeats,
 * such as a block item sharing its block's key, are skipped.
 */
package belvemex.lostintime.data.client_providers;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.item.LITCreativeTabs;
import belvemex.lostintime.server.item.LITItems;
import belvemex.lostintime.server.world.LITBiomes;
import belvemex.lostintime.server.world.dimension.LITDimensions;

import java.util.Locale;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.registries.DeferredHolder;

public class LITLanguageProvider extends LanguageProvider {
	public LITLanguageProvider(PackOutput output) {
		super(output, "lostintime", "en_us");
	}

	@Override
	protected void addTranslations() {
		// Must run before the loops, because any later value for the same key is discarded.
		addOverrides();

		for (DeferredHolder<Block, ? extends Block> block : LITBlocks.BLOCKS.getEntries()) {
			add(block.get(), titleCase(block.getId().getPath()));
		}
		for (DeferredHolder<Item, ? extends Item> item : LITItems.ITEMS.getEntries()) {
			add(item.get(), titleCase(item.getId().getPath()));
		}
		for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> entity : LITEntities.ENTITIES.getEntries()) {
			add(entity.get(), titleCase(entity.getId().getPath()));
		}

		for (ResourceKey<Biome> biome : LITBiomes.ALL) {
			addBiome(biome, titleCase(biome.identifier().getPath()));
		}
		for (ResourceKey<Level> dimension : LITDimensions.ALL) {
			addDimension(dimension, titleCase(dimension.identifier().getPath()));
		}
	}

	private void addOverrides() {
		add(LITCreativeTabs.titleKey("blocks"), "Lost In Time: Blocks");
		add(LITCreativeTabs.titleKey("items"), "Lost In Time: Items");
		add(LITCreativeTabs.titleKey("spawn_eggs"), "Lost In Time: Spawn Eggs");
	}

	/**
	 * Splits on underscores and upper-cases the first letter of each word, leaving the rest
	 * unchanged, so "jurassic_lush_fern" becomes "Jurassic Lush Fern". Empty pieces from doubled
	 * or edge underscores are skipped, so "a__b" becomes "A B" and "" becomes "".
	 */
	private static String titleCase(String path) {
		StringBuilder result = new StringBuilder(path.length());
		for (String word : path.split("_")) {
			if (!word.isEmpty()) {
				if (!result.isEmpty()) {
					result.append(' ');
				}
				result.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
			}
		}
		return result.toString();
	}

	/**
	 * The base provider throws IllegalStateException on a duplicate key. Swallowing it keeps the
	 * first value and lets generation continue.
	 */
	@Override
	public void add(String key, String value) {
		try {
			super.add(key, value);
		} catch (IllegalStateException ignored) {}
	}
}
