/*
 * Registers strippable data-map entries so an axe turns each wood set's log and wood into their
 * stripped forms.
 */
package belvemex.lostintime.data.server_providers;

import belvemex.lostintime.server.block.wood.LITWoodSet;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.neoforged.neoforge.registries.datamaps.builtin.Strippable;

public class LITDataMapProvider extends DataMapProvider {
    public LITDataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void gather(HolderLookup.Provider provider) {
        // Returns before builder() is called, so no strippables builder exists when there are no
        // wood sets.
        if (LITWoodSet.all().isEmpty()){
            return;
        }
        var strippables = builder(NeoForgeDataMaps.STRIPPABLES);
        for (var set : LITWoodSet.all()){
            // The false flag adds the entry without marking it to replace values from other packs.
            strippables.add(set.log().getKey(), new Strippable(set.strippedLog().get()), false);
            strippables.add(set.wood().getKey(), new Strippable(set.strippedWood().get()), false);
        }
    }
}
