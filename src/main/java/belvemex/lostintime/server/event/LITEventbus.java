/*
 * Adds each wood set's standing, wall, hanging and wall-hanging sign blocks to the valid blocks of
 * the vanilla sign and hanging-sign block entity types when the block-entity event fires.
 */
package belvemex.lostintime.server.event;

import belvemex.lostintime.server.block.wood.LITWoodSet;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityTypes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;

@EventBusSubscriber(modid = "lostintime")
public class LITEventbus {

    @SubscribeEvent
    private static void onAddValidBlocks(BlockEntityTypeAddBlocksEvent event) {
        for (LITWoodSet set : LITWoodSet.all()) {
            // Calling get() on the holders needs the blocks to be registered before this event
            // runs.
            event.modify(BlockEntityTypes.SIGN, new Block[]{set.sign().get(), set.wallSign().get()});
            event.modify(BlockEntityTypes.HANGING_SIGN, new Block[]{set.hangingSign().get(), set.wallHangingSign().get()});
        }
    }
}
