package belvemex.lostintime;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.loading.StandInLauncher;

/**
 * Starts the mod as the game does: a client with a data run, whose tags are then bound as the
 * game binds the tags shipped in the mod's resources.
 */
public final class TestGame {
    private static Path data;

    public static synchronized StandInLauncher.Loaded client() throws Exception {
        StandInLauncher.Loaded loaded = StandInLauncher.start(net.neoforged.api.distmarker.Dist.CLIENT);
        if (data == null) {
            data = Files.createTempDirectory("lostintime-data");
            StandInLauncher.runData(data);
            BuiltInRegistries.BLOCK.loadTagsFrom(data);
            BuiltInRegistries.ITEM.loadTagsFrom(data);
            BuiltInRegistries.ENTITY_TYPE.loadTagsFrom(data);
        }
        return loaded;
    }

    /** The data run's output folder. */
    public static Path data() throws Exception {
        client();
        return data;
    }

    public static ServerLevel level() throws Exception {
        client();
        return new ServerLevel(new MinecraftServer());
    }
}
