/*
 * Client-only subscriber that sets block tint sources when they are registered. Each wood set's
 * leaves get either the biome foliage colour or that set's fixed tint, and the Jurassic
 * groundcover block gets the grass-block tint.
 */
package belvemex.lostintime.client;

import belvemex.lostintime.LostInTime;
import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.wood.LITWoodSet;

import java.util.List;

import net.minecraft.client.color.block.BlockTintSources;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = LostInTime.ID, value = Dist.CLIENT)
public class LITBlockTints {
    @SubscribeEvent
    private static void onRegisterBlockTints(RegisterColorHandlersEvent.BlockTintSources event) {
        // Each set gets one source: biome foliage when hasBiomeFoliageTint is true, otherwise a
        // constant colour from leafTint. The leaves holder must already be filled, since get() is
        // called here.
        for (LITWoodSet woodSet : LITWoodSet.all()) {
            event.register(List.of(woodSet.hasBiomeFoliageTint()
                    ? BlockTintSources.foliage() : BlockTintSources.constant(woodSet.leafTint())),
                woodSet.leaves().get());
        }
        event.register(List.of(BlockTintSources.grassBlock()), LITBlocks.JURASSIC_GROUNDCOVER.get());
    }
}
