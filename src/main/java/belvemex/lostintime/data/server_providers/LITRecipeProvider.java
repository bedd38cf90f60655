/*
 * Generates crafting recipes for every wood and stone set. Runner is the entry point the data
 * generator calls; it builds one LITRecipeProvider per run, whose buildRecipes() walks all sets.
 * Family recipes come from each set's block family. Wood sets also get planks, wood, boat, chest
 * boat and ladder recipes.
 */
package belvemex.lostintime.data.server_providers;

import belvemex.lostintime.server.block.stone.LITStoneSet;
import belvemex.lostintime.server.block.wood.LITWoodSet;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.NonNull;

public class LITRecipeProvider extends RecipeProvider {

    /**
     * Protected because instances are meant to come from Runner.createRecipeProvider.
     */
    protected LITRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    @Override
    protected void buildRecipes() {
        for (var wood : LITWoodSet.all())
            woodSet(wood);
        for (var stone : LITStoneSet.all())
            stoneSet(stone);
    }

    private void stoneSet(LITStoneSet set) {
        // Emits the standard recipes for the stone family with all feature flags enabled.
        this.generateRecipes(set.family(), FeatureFlags.REGISTRY.allFlags());
    }

    private void woodSet(LITWoodSet set) {
        this.generateRecipes(set.family(), FeatureFlags.REGISTRY.allFlags());
        // Any log in the set's item tag crafts into 4 planks.
        planksFromLogs(set.planks().get(), set.logsItemTag(), 4);
        woodFromLogs(set.wood().get(), set.log().get());
        woodFromLogs(set.strippedWood().get(), set.strippedLog().get());
        woodenBoat(set.boatItem().get(), set.planks().get());
        chestBoat(set.chestBoatItem().get(), set.boatItem().get());
        // Three sticks on each side with one plank in the middle row yield 3 ladders, unlocked
        // once the player holds these planks.
        this.shaped(RecipeCategory.DECORATIONS, set.ladder().get(), 3).define('#', set.planks().get()).define('s', Items.STICK)
                .pattern("s s").pattern("s#s").pattern("s s")
                .group("ladder")
                .unlockedBy("has_planks", has(set.planks().get()))
                .save(output);
    }

    /**
     * Hooks the provider into the data generator; getName labels this provider's output.
     */
    public static class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, registries);
        }

        @Override
        protected @NonNull RecipeProvider createRecipeProvider(HolderLookup.@NonNull Provider registries, @NonNull RecipeOutput output) {
            return new LITRecipeProvider(registries, output);
        }

        @Override
        public @NonNull String getName() {
            return "LIT Recipes";
        }
    }
}
