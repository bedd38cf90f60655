/*
 * Holds model templates used by LITModelProvider that inherit from vanilla parent models. LADDER
 * is for ladders, and GRASS_BLOCK is for grass-like blocks that need an extra overlay texture
 * slot.
 */
package belvemex.lostintime.data.client_providers;

import java.util.Optional;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.resources.Identifier;

public class LITModelTemplates {
	/**
	 * The slot name "overlay" has to match the texture variable used by the vanilla grass_block
	 * parent.
	 */
	protected static final TextureSlot OVERLAY = TextureSlot.create("overlay");

	/**
	 * Has no suffix, so the model is written at the block's default model location, which the
	 * ladder blockstate references.
	 */
	protected static final ModelTemplate LADDER = new ModelTemplate(
			Optional.of(Identifier.withDefaultNamespace("block/ladder")),
			Optional.empty(),
			TextureSlot.TEXTURE,
			TextureSlot.PARTICLE
	);

	protected static final ModelTemplate GRASS_BLOCK = new ModelTemplate(
			Optional.of(Identifier.withDefaultNamespace("block/grass_block")),
			Optional.empty(),
			TextureSlot.PARTICLE,
			TextureSlot.BOTTOM,
			TextureSlot.TOP,
			TextureSlot.SIDE,
			OVERLAY
	);
}
