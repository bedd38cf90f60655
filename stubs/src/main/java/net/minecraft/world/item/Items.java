// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Items {
    public static final Item AIR = register("air", Item::new);
    public static final Item OAK_PLANKS = register("oak_planks", Item::new);
    public static final Item STICK = register("stick", Item::new);
    public static final Item BONE = register("bone", Item::new);
    public static final Item PIG_SPAWN_EGG = register("pig_spawn_egg", SpawnEggItem::new);

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        Item item = factory.apply(new Item.Properties().setId(key));
        BuiltInRegistries.ITEM.register(key.identifier(), item);
        return item;
    }
}
