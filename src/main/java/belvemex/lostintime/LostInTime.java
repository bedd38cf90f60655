/*
 * Mod entry point: the loader builds this class with the mod event bus, and the constructor passes
 * that bus to six registry holders' init methods in a fixed order. It also defines the mod's
 * namespace and a helper that builds identifiers in it.
 */
package belvemex.lostintime;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.entity.LITBlockEntities;
import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.item.LITCreativeTabs;
import belvemex.lostintime.server.item.LITItems;
import belvemex.lostintime.server.world.LITWorld;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(LostInTime.ID)
public class LostInTime {
    /**
     * Namespace for every identifier that createID builds and for the event subscribers bound to
     * this mod.
     */
    public static final String ID = "lostintime";
    public static final Logger LOGGER = LogUtils.getLogger();

    public LostInTime(IEventBus modEventbus, ModContainer modContainer) {
        LITBlocks.init(modEventbus);
        LITItems.init(modEventbus);
        LITCreativeTabs.init(modEventbus);
        LITBlockEntities.init(modEventbus);
        LITEntities.init(modEventbus);
        LITWorld.init(modEventbus);
    }

    /**
     * Example: createID("allosaurus") yields lostintime:allosaurus. The path must follow
     * Identifier's path rules, or the call throws.
     */
    public static Identifier createID(String path) {
        return Identifier.fromNamespaceAndPath(ID, path);
    }
}
