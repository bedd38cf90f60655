package belvemex.lostintime;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.loading.StandInLauncher;

/**
 * Starts the mod as the game does, as a client; the build's data run has put the generated data
 * into the mod's resources, whose tags the start binds.
 */
public final class TestGame {
    public static StandInLauncher.Loaded client() throws Exception {
        return StandInLauncher.start(net.neoforged.api.distmarker.Dist.CLIENT);
    }

    /** The mod's root on the class path, which holds the build's generated data. */
    public static Path data() throws Exception {
        client();
        return Path.of(TestGame.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
    }

    public static ServerLevel level() throws Exception {
        client();
        return new ServerLevel(new MinecraftServer());
    }
}
