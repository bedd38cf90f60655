// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new Feature<SimpleBlockConfiguration>(null) {
        public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> ctx) {
            BlockState state = ctx.config().toPlace().getState(ctx.random(), ctx.origin());
            if (!state.canSurvive(ctx.level(), ctx.origin())) return false;
            // Sets one block only; the game also places two-block plants' upper halves.
            ctx.level().setBlock(ctx.origin(), state, 2);
            return true;
        }
    });
    public static final Feature<OreConfiguration> ORE = register("ore", new Feature<OreConfiguration>(null) {
        // Always false, placing nothing; the game's ore feature places veins.
        public boolean place(FeaturePlaceContext<OreConfiguration> ctx) { return false; }
    });

    public Feature(Codec<FC> codec) {
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);

    private static <F extends Feature<?>> F register(String name, F feature) {
        BuiltInRegistries.FEATURE.register(Identifier.withDefaultNamespace(name), feature);
        return feature;
    }
}
