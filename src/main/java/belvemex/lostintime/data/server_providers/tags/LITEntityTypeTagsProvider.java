/*
 * Entity type tag provider for the lostintime namespace whose addTags adds nothing, so it
 * contributes no entity tags.
 */
package belvemex.lostintime.data.server_providers.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;

public class LITEntityTypeTagsProvider extends EntityTypeTagsProvider {
    public LITEntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "lostintime");
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
    }
}
