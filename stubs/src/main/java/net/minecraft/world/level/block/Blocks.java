// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", p -> p.air());
    public static final Block STONE = register("stone", p -> p);
    public static final Block DEEPSLATE = register("deepslate", p -> p);
    public static final Block ANDESITE = register("andesite", p -> p);
    public static final Block POLISHED_ANDESITE = register("polished_andesite", p -> p);
    public static final Block BEDROCK = register("bedrock", p -> p);
    /**
     * Grass, sand and gravel are plain blocks here, so grass never spreads and sand and gravel
     * never fall as in Minecraft.
     */
    public static final Block GRASS_BLOCK = register("grass_block", p -> p);
    public static final Block DIRT = register("dirt", p -> p);
    public static final Block COARSE_DIRT = register("coarse_dirt", p -> p);
    public static final Block PODZOL = register("podzol", p -> p);
    public static final Block MUD = register("mud", p -> p);
    public static final Block PACKED_MUD = register("packed_mud", p -> p);
    public static final Block CLAY = register("clay", p -> p);
    public static final Block GRAVEL = register("gravel", p -> p);
    public static final Block SAND = register("sand", p -> p);
    public static final Block SANDSTONE = register("sandstone", p -> p);
    public static final Block CUT_SANDSTONE = register("cut_sandstone", p -> p);
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone", p -> p);
    /**
     * Water is a plain block that only reports a water fluid state, not a liquid block, so it
     * never flows.
     */
    public static final Block WATER = register("water", p -> new Block(p) {
        @Override
        protected FluidState getFluidState(BlockState state) { return Fluids.WATER.defaultFluidState(); }
    }, p -> p.replaceable().noCollision());
    public static final Block OAK_LOG = register("oak_log", RotatedPillarBlock::new, p -> p);
    public static final Block ACACIA_PLANKS = register("acacia_planks", p -> p);
    public static final Block ACACIA_SAPLING = register("acacia_sapling",
            p -> new SaplingBlock(new TreeGrower("acacia", Optional.empty(), Optional.empty(), Optional.empty()), p), p -> p.noCollision());
    public static final Block SHORT_GRASS = register("short_grass", BushBlock::new, p -> p.noCollision().replaceable());
    public static final Block FERN = register("fern", BushBlock::new, p -> p.noCollision().replaceable());
    public static final Block TALL_GRASS = register("tall_grass", DoublePlantBlock::new, p -> p.noCollision().replaceable());
    public static final Block LARGE_FERN = register("large_fern", DoublePlantBlock::new, p -> p.noCollision().replaceable());
    public static final Block SHORT_DRY_GRASS = register("short_dry_grass", ShortDryGrassBlock::new, p -> p.noCollision().replaceable());
    public static final Block STRUCTURE_BLOCK = register("structure_block", p -> p);
    public static final Dyed WOOL = new Dyed("wool");
    public static final Block WHITE_WOOL = WOOL.pick(DyeColor.WHITE);
    public static final Block LIME_WOOL = WOOL.pick(DyeColor.LIME);
    public static final Block RED_WOOL = WOOL.pick(DyeColor.RED);

    private static Block register(String name, UnaryOperator<Properties> props) { return register(name, Block::new, props); }

    private static Block register(String name, Function<Properties, Block> factory, UnaryOperator<Properties> props) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        Block block = factory.apply(props.apply(Properties.of()).setId(key));
        BuiltInRegistries.BLOCK.register(key.identifier(), block);
        return block;
    }

    public static final class Dyed {
        private final Map<DyeColor, Block> blocks = new EnumMap<>(DyeColor.class);

        Dyed(String suffix) {
            for (DyeColor color : DyeColor.values()) blocks.put(color, register(color.getName() + "_" + suffix, p -> p));
        }

        public Block pick(DyeColor color) { return blocks.get(color); }
    }
}
