/*
 * Registers three creative tabs in the lostintime namespace that sort every item in LITItems.ITEMS
 * into block items, spawn eggs and everything else. Each tab is made by tab(), which sets a
 * translated title from titleKey and computes both the icon and the contents lazily from
 * contents() with that tab's filter. init must be given the mod event bus so the deferred tabs get
 * registered.
 */
package belvemex.lostintime.server.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LITCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "lostintime");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BLOCKS =
            tab("blocks", Items.OAK_PLANKS, item -> item instanceof BlockItem);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ITEMS =
            tab("items", Items.BONE, item -> !(item instanceof BlockItem) && !(item instanceof SpawnEggItem));

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SPAWN_EGGS =
            tab("spawn_eggs", Items.PIG_SPAWN_EGG, item -> item instanceof SpawnEggItem);

    public static void init(IEventBus modEventBus) {
        TABS.register(modEventBus);
    }

    public static String titleKey(String name) {
        return "itemGroup.lostintime." + name;
    }

    private static DeferredHolder<CreativeModeTab, CreativeModeTab> tab(String name, Item fallbackIcon, Predicate<Item> filter) {
        return TABS.register(name, () -> CreativeModeTab.builder()
                .title(Component.translatable(titleKey(name)))
                .icon(() -> new ItemStack(contents(filter).stream().findFirst().orElse(fallbackIcon)))
                .displayItems((parameters, output) -> output.acceptAll(
                        contents(filter).stream().map(ItemStack::new).toList()))
                .build());
    }

    /**
     * The list is rebuilt on each call, so icons and contents follow whatever entries are
     * registered at that point.
     */
    private static List<Item> contents(Predicate<Item> filter) {
        return LITItems.ITEMS.getEntries()
                .stream()
                .map(DeferredHolder::get)
                .map(Item.class::cast)
                .filter(filter)
                .toList();
    }
}
