// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.HolderLookup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import org.jspecify.annotations.Nullable;

/**
 * registryAccess() returns null until setRegistries is called, which the game's levels never do.
 */
public class ServerLevel extends Level implements WorldGenLevel, ServerLevelAccessor {
    private final MinecraftServer server;
    private HolderLookup.@Nullable Provider registries;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.addLevel(this);
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public HolderLookup.@Nullable Provider registryAccess() { return registries; }

    public void setRegistries(HolderLookup.Provider registries) { this.registries = registries; }
}
