package belvemex.lostintime.server.block.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the register for the mod's block entity types. The mod has none of its own yet.
 */
public class LITBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "lostintime");

    private LITBlockEntities() {}

    public static void init(IEventBus modBus) {
        BLOCK_ENTITIES.register(modBus);
    }
}
