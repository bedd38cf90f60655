// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class BlockEntityTypes {
    public static final BlockEntityType<?> SIGN = register("sign");
    public static final BlockEntityType<?> HANGING_SIGN = register("hanging_sign");

    private static BlockEntityType<?> register(String name) {
        // Unlike Minecraft, where these types list the vanilla sign blocks, each is registered
        // with no valid blocks.
        BlockEntityType<?> type = new BlockEntityType<>(Set.of());
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(Identifier.withDefaultNamespace(name), type);
        return type;
    }
}
