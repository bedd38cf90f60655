/*
 * Registers a stone set of base, stairs, slab and wall through LITBlocks, each copying the
 * properties of one given block, and records every constructed set in a static list. Model type
 * and texture source are stored for later reading, and a BlockFamily linking the four blocks is
 * built lazily on first request. Block instances are reached through DeferredBlock.get(), so
 * family() and the stairs factory rely on the blocks having been created by registration.
 */
package belvemex.lostintime.server.block.stone;

import belvemex.lostintime.server.block.LITBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.data.BlockFamily;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;

public class LITStoneSet {
    /**Represents how the main 'base' block is modelled */
    public enum BaseModel { CUBE, TOP_BOTTOM_WITH_WALL, ALL_SAME_TOP }
    /**
     * Each constructed set appends itself here in construction order; all() hands out an immutable
     * copy.
     */
    private static final List<LITStoneSet> ALL = new ArrayList<>();

    private final String name;
    private final DeferredBlock<Block> base;
    private final DeferredBlock<StairBlock> stairs;
    private final DeferredBlock<SlabBlock> slab;
    private final DeferredBlock<WallBlock> wall;
    private final BaseModel baseModel;
    /**
     * May be null, in which case textureSource() falls back to base.
     */
    private final DeferredBlock<Block> textureSource;

    /**
     * Built on the first family() call and reused afterwards.
     */
    private BlockFamily family;

    public LITStoneSet(String name, Block copyFrom) {
        this(name, copyFrom, BaseModel.CUBE);
    }

    public LITStoneSet(String name, Block copyFrom, BaseModel baseModel) {
        this(name, copyFrom, baseModel, null);
    }

    public LITStoneSet(String name, Block copyFrom, BaseModel baseModel, DeferredBlock<Block> textureSource) {
        this.name = name;
        this.baseModel = baseModel;
        this.textureSource = textureSource;
        // The base takes the set name itself; the other three append _stairs, _slab or _wall to
        // it.
        base = LITBlocks.registerWithItem(name, Block::new, properties(copyFrom));
        // base.get() sits inside the factory lambda, so it is resolved when the stairs block is
        // built rather than while this constructor runs.
        stairs = LITBlocks.registerWithItem(name + "_stairs", properties -> new StairBlock(base.get().defaultBlockState(), properties), properties(copyFrom));
        slab = LITBlocks.registerWithItem(name + "_slab", SlabBlock::new, properties(copyFrom));
        wall = LITBlocks.registerWithItem(name + "_wall", WallBlock::new, properties(copyFrom));
        ALL.add(this);
    }

    public static List<LITStoneSet> all() {
        return List.copyOf(ALL);
    }

    public BlockFamily family() {
        // Calls get() on all four blocks, so it needs them registered; the family is marked to
        // generate stonecutter recipes.
        if (family == null) family = new BlockFamily.Builder(base.get()).stairs(stairs.get()).slab(slab.get()).wall(wall.get()).generateStonecutterRecipe().getFamily();
        return family;
    }

    public String name() {
        return name;
    }

    public BaseModel baseModel() {
        return baseModel;
    }

    public DeferredBlock<Block> textureSource() {
        return textureSource == null ? base : textureSource;
    }

    public DeferredBlock<Block> base() {
        return base;
    }

    public DeferredBlock<StairBlock> stairs() {
        return stairs;
    }

    public DeferredBlock<SlabBlock> slab() {
        return slab;
    }

    public DeferredBlock<WallBlock> wall() {
        return wall;
    }

    public List<DeferredBlock<? extends Block>> blocks() {
        return List.of(base, stairs, slab, wall);
    }

    private static UnaryOperator<BlockBehaviour.Properties> properties(Block copyFrom) {
        // The incoming properties are ignored; each call yields a fresh full copy of copyFrom's
        // properties.
        return properties -> BlockBehaviour.Properties.ofFullCopy(copyFrom);
    }
}
