// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class EntityTypes {
    public static final EntityType<?> OCELOT = register("ocelot", MobCategory.CREATURE);
    public static final EntityType<?> PARROT = register("parrot", MobCategory.CREATURE);

    private static EntityType<?> register(String name, MobCategory category) {
        Identifier id = Identifier.withDefaultNamespace(name);
        // The factory returns null here, whereas the game's factory constructs the mob.
        EntityType<Entity> type = EntityType.Builder.<Entity>of((t, level) -> null, category).build(ResourceKey.create(Registries.ENTITY_TYPE, id));
        BuiltInRegistries.ENTITY_TYPE.register(id, type);
        return type;
    }
}
