/*
 * Declares the mod's terrain and plant blocks in a NeoForge deferred register under the
 * "lostintime" namespace. Nearly every field goes through registerWithItem, which queues the block
 * and a plain block item in LITItems.ITEMS in one step. Static initializers run when the class
 * loads, so all entries are queued before init attaches BLOCKS to the event bus. init also calls
 * the wood and stone set initializers after attaching the register.
 */
package belvemex.lostintime.server.block;

import belvemex.lostintime.server.block.obj.JurassicGroundcoverBlock;
import belvemex.lostintime.server.block.obj.plant.LITStackedPlantBlock;
import belvemex.lostintime.server.block.stone.LITStoneSets;
import belvemex.lostintime.server.block.wood.LITWoodSets;
import belvemex.lostintime.server.item.LITItems;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.ShortDryGrassBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LITBlocks {
    /**
     * Entries are created lazily, so each DeferredBlock holder can only be resolved with get()
     * after the registry event has run.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("lostintime");

    //Terrain
    public static final DeferredBlock<Block> JURASSIC_DIRT
            = registerWithItem("jurassic_dirt", Block::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT));
    /**
     * These property operators ignore the incoming prop and return a full copy of the vanilla
     * block's settings (strength, sound, map colour and so on), so nothing set on prop earlier
     * survives.
     */
    public static final DeferredBlock<Block> JURASSIC_COARSE_DIRT
            = registerWithItem("jurassic_coarse_dirt", Block::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.COARSE_DIRT));
    public static final DeferredBlock<JurassicGroundcoverBlock> JURASSIC_GROUNDCOVER
            = registerWithItem("jurassic_groundcover", JurassicGroundcoverBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK));
    public static final DeferredBlock<Block> JURASSIC_PODZOL
            = registerWithItem("jurassic_podzol", Block::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.PODZOL));
    /**
     * The sand blocks build on the incoming prop instead of copying a vanilla block, so any
     * setting not chained here keeps its default. The ColorRGBA argument is the SandBlock's dust
     * colour.
     */
    public static final DeferredBlock<SandBlock> JURASSIC_SAND
            = registerWithItem("jurassic_sand", p -> new SandBlock(new ColorRGBA(0xDBD3A0), p), prop -> prop.mapColor(MapColor.SAND).instrument(NoteBlockInstrument.SNARE).strength(0.5F).sound(SoundType.SAND));
    /**
     * Identical factory and properties to JURASSIC_SAND; only the registry name differs.
     */
    public static final DeferredBlock<SandBlock> JURASSIC_ARID_SAND
            = registerWithItem("jurassic_arid_sand", p -> new SandBlock(new ColorRGBA(0xDBD3A0), p), prop -> prop.mapColor(MapColor.SAND).instrument(NoteBlockInstrument.SNARE).strength(0.5F).sound(SoundType.SAND));

    //Plants
    public static final DeferredBlock<ShortDryGrassBlock> DAYVAULTIA
            = registerWithItem("dayvaultia", ShortDryGrassBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_DRY_GRASS));
    public static final DeferredBlock<BushBlock> JURASSIC_LUSH_GRASS
            = registerWithItem("jurassic_lush_grass", BushBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS));
    /**
     * DoublePlantBlock takes two blocks, so it needs free space above to be placed.
     */
    public static final DeferredBlock<DoublePlantBlock> JURASSIC_LUSH_GRASS_TALL
            = registerWithItem("jurassic_lush_grass_tall", DoublePlantBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.TALL_GRASS));
    public static final DeferredBlock<BushBlock> JURASSIC_LUSH_FERN
            = registerWithItem("jurassic_lush_fern", BushBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.FERN));
    public static final DeferredBlock<DoublePlantBlock> JURASSIC_LUSH_FERN_LARGE
            = registerWithItem("jurassic_lush_fern_large", DoublePlantBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.LARGE_FERN));
    /**
     * Like DAYVAULTIA, this is a single-block ShortDryGrassBlock with the same copied properties.
     */
    public static final DeferredBlock<ShortDryGrassBlock> DAYVAULTIA_TALL
            = registerWithItem("dayvaultia_tall", ShortDryGrassBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_DRY_GRASS));
    public static final DeferredBlock<BushBlock> NIPA_BURTINII
            = registerWithItem("nipa_burtinii", BushBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS));
    public static final DeferredBlock<BushBlock> JURASSIC_FERN
            = registerWithItem("jurassic_fern", BushBlock::new, prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.FERN));
    /**
     * The integer is the stacked plant's max segment count, which placeAt clamps to: 3 here and
     * for zamites, 2 for cycadeoidea, 5 for neocalamites.
     */
    public static final DeferredBlock<LITStackedPlantBlock> CYCAD
            = registerWithItem("cycad", p -> new LITStackedPlantBlock(3, p), prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.FERN));
    public static final DeferredBlock<LITStackedPlantBlock> ZAMITES
            = registerWithItem("zamites", p -> new LITStackedPlantBlock(3, p), prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.FERN));
    public static final DeferredBlock<LITStackedPlantBlock> CYCADEOIDEA
            = registerWithItem("cycadeoidea", p -> new LITStackedPlantBlock(2, p), prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.FERN));
    /**
     * Copies acacia plank properties instead of fern ones, so it takes plank strength, sound and
     * map colour.
     */
    public static final DeferredBlock<LITStackedPlantBlock> NEOCALAMITES
            = registerWithItem("neocalamites", p -> new LITStackedPlantBlock(5, p), prop -> BlockBehaviour.Properties.ofFullCopy(Blocks.ACACIA_PLANKS));

    /**
     * Passing the mod event bus lets BLOCKS register its queued entries when that bus fires the
     * block registry event.
     */
    public static void init(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        LITWoodSets.init();
        LITStoneSets.init();
    }

    /**
     * registerBlock applies propertyOperator to fresh properties and passes the result to factory.
     * The item shares the block's name. It is only registered if LITItems.ITEMS is also attached
     * to the bus.
     */
    public static <B extends Block> DeferredBlock<B> registerWithItem(
            String name,
            Function<BlockBehaviour.Properties, ? extends B> factory,
            UnaryOperator<BlockBehaviour.Properties> propertyOperator
    ) {
        DeferredBlock<B> block = BLOCKS.registerBlock(name, factory, propertyOperator);
        LITItems.ITEMS.registerSimpleBlockItem(block);
        return block;
    }

    /**
     * Same as registerWithItem but queues no BlockItem, so the block has no inventory form from
     * this class.
     */
    public static <B extends Block> DeferredBlock<B> registerBlockOnly(
            String name,
            Function<BlockBehaviour.Properties, ? extends B> factory,
            UnaryOperator<BlockBehaviour.Properties> propertyOperator
    ) {
        return BLOCKS.registerBlock(name, factory, propertyOperator);
    }

}
