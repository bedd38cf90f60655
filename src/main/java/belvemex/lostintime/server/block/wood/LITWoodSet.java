/*
 * Creates, for one named wood, a full set of registered blocks, items and boat entity types, along
 * with a wood type and block set type, and records every instance in a static list. The
 * constructor hands each entry to the mod's deferred registers as factories. Many factories reach
 * back into sibling holders through get(): stairs into planks, wall signs into signs, sign and
 * door items into blocks, and boats into boat items. Those calls resolve only when the registries
 * build the entries. family() reads the bound holders, so it works only after block registration.
 */
package belvemex.lostintime.server.block.wood;

import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.obj.wood.LITLeavesBlock;
import belvemex.lostintime.server.block.obj.wood.LITWoodBlocks;
import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.item.LITItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.BlockFamily;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

public class LITWoodSet {
    /**
     * Each constructor appends itself as its last step, so the list is in construction order.
     */
    private static final List<LITWoodSet> ALL = new ArrayList<>();
    /**
     * Passed to every set's Button constructor alongside the block set type; at 20 ticks per
     * second, 30 ticks is 1.5 seconds.
     */
    private static final int BUTTON_PRESS_TICKS = 30;
    /**
     * Passed as the first argument to each LITLeavesBlock.
     */
    private static final float LEAF_PARTICLE_CHANCE = 0.01F;
    /**
     * Sentinel value meaning the leaves sample the biome's foliage tint.
     */
    public static final int BIOME_FOLIAGE_TINT = -1;
    /**
     * Fallback constant leaf color for the item icon (ARGB, #48B518) when {@link #leafTint()} is
     * {@link #BIOME_FOLIAGE_TINT}.
     */
    private static final int DEFAULT_FOLIAGE_ITEM_TINT = 0xFF48B518;

    /**
     * Used as the path stem for every registry name and both log tags, e.g. "ginkgo" gives
     * ginkgo_planks and stripped_ginkgo_log.
     */
    private final String name;
    private final WoodType woodType;
    private final BlockSetType blockSetType;
    private final DeferredBlock<LITWoodBlocks.Planks> planks;
    private final DeferredBlock<LITWoodBlocks.Slab> slab;
    private final DeferredBlock<LITWoodBlocks.Stairs> stairs;
    private final DeferredBlock<LITWoodBlocks.Fence> fence;
    private final DeferredBlock<LITWoodBlocks.FenceGate> fenceGate;
    private final DeferredBlock<LITWoodBlocks.Log> log;
    private final DeferredBlock<LITWoodBlocks.Log> strippedLog;
    private final DeferredBlock<LITWoodBlocks.Log> wood;
    private final DeferredBlock<LITWoodBlocks.Log> strippedWood;
    private final DeferredBlock<LITWoodBlocks.Door> door;
    private final DeferredBlock<LITWoodBlocks.Trapdoor> trapdoor;
    private final DeferredBlock<LITWoodBlocks.Button> button;
    private final DeferredBlock<LITWoodBlocks.PressurePlate> pressurePlate;
    private final DeferredBlock<StandingSignBlock> sign;
    private final DeferredBlock<WallSignBlock> wallSign;
    private final DeferredBlock<CeilingHangingSignBlock> hangingSign;
    private final DeferredBlock<WallHangingSignBlock> wallHangingSign;
    private final DeferredBlock<LITLeavesBlock> leaves;
    private final DeferredBlock<LadderBlock> ladder;
    private final DeferredItem<SignItem> signItem;
    private final DeferredItem<HangingSignItem> hangingSignItem;
    private final DeferredHolder<EntityType<?>, EntityType<Boat>> boat;
    private final DeferredHolder<EntityType<?>, EntityType<ChestBoat>> chestBoat;
    /**
     * Not final: the boat entity factory reads it inside a lambda before it is assigned, which
     * Java allows only for a non-final field.
     */
    private DeferredItem<BoatItem> boatItem;

    private DeferredItem<BoatItem> chestBoatItem;
    /**
     * Null until the first family() call, then cached.
     */
    private BlockFamily family;


    /**
     * Either an ARGB color or BIOME_FOLIAGE_TINT.
     */
    private final int leafTint;

    /**
     * Defaults to no extra leaf drops and biome foliage tint.
     */
    public LITWoodSet(String name, MapColor woodColor, MapColor barkColor) {
        this(name, woodColor, barkColor, false);
    }

    public LITWoodSet(String name, MapColor woodColor, MapColor barkColor, boolean extraDrops) {
        this(name, woodColor, barkColor, extraDrops, BIOME_FOLIAGE_TINT);
    }

    /**
     * Registration order matters: the block set type must exist before the wood type, which wraps
     * it, and factories that call get() on a sibling depend on that sibling being registered
     * earlier here.
     */
    public LITWoodSet(String name, MapColor woodColor, MapColor barkColor, boolean extraDrops, int leafTint) {
        this.name = name;
        this.leafTint = leafTint;
        // Both the block set type and the wood type are keyed "lostintime:" plus the name, e.g.
        // "lostintime:ginkgo".
        this.blockSetType = BlockSetType.register(new BlockSetType("lostintime:" + name));
        this.woodType = WoodType.register(new WoodType("lostintime:" + name, this.blockSetType));
        this.planks = LITBlocks.registerWithItem(name + "_planks", LITWoodBlocks.Planks::new, (properties) -> {
            return plankProperties(properties, woodColor);
        });
        this.slab = LITBlocks.registerWithItem(name + "_slab", LITWoodBlocks.Slab::new, (properties) -> {
            return plankProperties(properties, woodColor);
        });
        // The planks holder is resolved when the stairs block is built, so planks must be
        // registered first, as it is above.
        this.stairs = LITBlocks.registerWithItem(name + "_stairs", (properties) -> {
            return new LITWoodBlocks.Stairs(this.planks.get().defaultBlockState(), properties);
        }, (properties) -> {
            return plankProperties(properties, woodColor);
        });
        this.fence = LITBlocks.registerWithItem(name + "_fence", LITWoodBlocks.Fence::new, (properties) -> {
            return plankProperties(properties, woodColor);
        });
        this.fenceGate = LITBlocks.registerWithItem(name + "_fence_gate", (properties) -> {
            return new LITWoodBlocks.FenceGate(this.woodType, properties);
        }, (properties) -> {
            return plankProperties(properties, woodColor);
        });
        // Vertical logs show woodColor on maps, logs on their side show barkColor.
        this.log = LITBlocks.registerWithItem(name + "_log", LITWoodBlocks.Log::new, (properties) -> {
            return pillarProperties(properties, woodColor, barkColor);
        });
        // Stripped variants pass woodColor for both arguments, so every axis maps to the inner
        // color.
        this.strippedLog = LITBlocks.registerWithItem("stripped_" + name + "_log", LITWoodBlocks.Log::new, (properties) -> {
            return pillarProperties(properties, woodColor, woodColor);
        });
        // Wood shows bark on every axis.
        this.wood = LITBlocks.registerWithItem(name + "_wood", LITWoodBlocks.Log::new, (properties) -> {
            return pillarProperties(properties, barkColor, barkColor);
        });
        this.strippedWood = LITBlocks.registerWithItem("stripped_" + name + "_wood", LITWoodBlocks.Log::new, (properties) -> {
            return pillarProperties(properties, woodColor, woodColor);
        });
        // Registered without an item; its DoubleHighBlockItem is registered further down.
        this.door = LITBlocks.registerBlockOnly(name + "_door", (properties) -> {
            return new LITWoodBlocks.Door(this.blockSetType, properties);
        }, (properties) -> {
            return properties.mapColor(woodColor).instrument(NoteBlockInstrument.BASS).strength(3.0F).noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY);
        });
        this.trapdoor = LITBlocks.registerWithItem(name + "_trapdoor", (properties) -> {
            return new LITWoodBlocks.Trapdoor(this.blockSetType, properties);
        }, (properties) -> {
            // Mobs can never spawn on the trapdoor, whatever the entity type.
            return properties.mapColor(woodColor).instrument(NoteBlockInstrument.BASS).strength(3.0F).noOcclusion().ignitedByLava().isValidSpawn((state, blockGetter, pos, type) -> {
                return false;
            });
        });
        this.button = LITBlocks.registerWithItem(name + "_button", (properties) -> {
            return new LITWoodBlocks.Button(this.blockSetType, BUTTON_PRESS_TICKS, properties);
        }, (properties) -> {
            // No map color or wood sound is set, unlike the other wooden pieces.
            return properties.noCollision().strength(0.5F).pushReaction(PushReaction.DESTROY);
        });
        this.pressurePlate = LITBlocks.registerWithItem(name + "_pressure_plate", (properties) -> {
            return new LITWoodBlocks.PressurePlate(this.blockSetType, properties);
        }, (properties) -> {
            return properties.mapColor(woodColor).forceSolidOn().instrument(NoteBlockInstrument.BASS).noCollision().strength(0.5F).ignitedByLava().pushReaction(PushReaction.DESTROY);
        });
        // The standing and wall signs are block only; one SignItem below places either one.
        this.sign = LITBlocks.registerBlockOnly(name + "_sign", (properties) -> {
            return new StandingSignBlock(this.woodType, properties);
        }, (properties) -> {
            return signProperties(properties, woodColor);
        });
        this.wallSign = LITBlocks.registerBlockOnly(name + "_wall_sign", (properties) -> {
            return new WallSignBlock(this.woodType, properties);
        }, (properties) -> {
            // Reads the standing sign's loot table and description, so a broken wall sign drops
            // what a standing sign drops and shows the same name; the standing sign must be built
            // first.
            return signProperties(properties, woodColor).overrideLootTable(this.sign.get().getLootTable()).overrideDescription(this.sign.get().getDescriptionId());
        });
        this.hangingSign = LITBlocks.registerBlockOnly(name + "_hanging_sign", (properties) -> {
            return new CeilingHangingSignBlock(this.woodType, properties);
        }, (properties) -> {
            // Hanging signs take the bark color, while ordinary signs take the wood color.
            return signProperties(properties, barkColor);
        });
        this.wallHangingSign = LITBlocks.registerBlockOnly(name + "_wall_hanging_sign", (properties) -> {
            return new WallHangingSignBlock(this.woodType, properties);
        }, (properties) -> {
            return signProperties(properties, barkColor).overrideLootTable(this.hangingSign.get().getLootTable()).overrideDescription(this.hangingSign.get().getDescriptionId());
        });
        this.leaves = LITBlocks.registerWithItem(name + "_leaves", (properties) -> {
            // extraDrops is passed straight through to the leaves block.
            return new LITLeavesBlock(LEAF_PARTICLE_CHANCE, extraDrops, properties);
        }, LITWoodSet::leavesProperties);
        this.ladder = LITBlocks.registerWithItem(name + "_ladder", LadderBlock::new, (properties) -> {
            return properties.forceSolidOff().strength(0.4F).sound(SoundType.LADDER).noOcclusion().pushReaction(PushReaction.DESTROY);
        });
        // Takes its translation key from the block-style prefix, as do the hanging sign and door
        // items.
        this.signItem = LITItems.ITEMS.registerItem(name + "_sign", (properties) -> {
            return new SignItem(this.sign.get(), this.wallSign.get(), properties);
        }, Item.Properties::useBlockDescriptionPrefix);
        this.hangingSignItem = LITItems.ITEMS.registerItem(name + "_hanging_sign", (properties) -> {
            return new HangingSignItem(this.hangingSign.get(), this.wallHangingSign.get(), properties);
        }, Item.Properties::useBlockDescriptionPrefix);
        LITItems.ITEMS.registerItem(name + "_door", (properties) -> {
            return new DoubleHighBlockItem(this.door.get(), properties);
        }, Item.Properties::useBlockDescriptionPrefix);
        // Each boat holds a supplier rather than the item, so boatItem is read only when a boat is
        // built, after the assignment below. Boats have no loot table.
        this.boat = LITEntities.ENTITIES.registerEntityType(name + "_boat", (type, level) -> new Boat(type, level, () -> this.boatItem.get()), MobCategory.MISC, (builder) -> boatSize(builder).noLootTable());
        this.chestBoat = LITEntities.ENTITIES.registerEntityType(name + "_chest_boat", (type, level) -> new ChestBoat(type, level, () -> this.chestBoatItem.get()), MobCategory.MISC, (builder) -> boatSize(builder).noLootTable());
        // Boat and chest boat items stack to 1.
        this.boatItem = LITItems.ITEMS.registerItem(name + "_boat", (properties) -> new BoatItem(this.boat.get(), properties), (properties) -> properties.stacksTo(1));
        this.chestBoatItem = LITItems.ITEMS.registerItem(name + "_chest_boat", (properties) -> new BoatItem(this.chestBoat.get(), properties), (properties) -> properties.stacksTo(1));
        // Added only after every field is assigned, so sets read through all() are complete.
        ALL.add(this);
    }

    /**
     * Returns an unmodifiable snapshot, so callers cannot add or remove sets.
     */
    public static List<LITWoodSet> all() {
        return List.copyOf(ALL);
    }

    /**
     * Builds the family once from the bound blocks and returns the same instance afterwards. Wood,
     * stripped wood, leaves and ladder are left out of the family.
     */
    public BlockFamily family() {
        if (this.family == null) {
            this.family = (new BlockFamily.Builder(this.planks.get()))
                    .log(this.log.get())
                    .strippedLog(this.strippedLog.get())
                    .slab(this.slab.get())
                    .stairs(this.stairs.get())
                    .fence(this.fence.get())
                    .fenceGate(this.fenceGate.get())
                    .door(this.door.get())
                    .trapdoor(this.trapdoor.get())
                    .button(this.button.get())
                    .pressurePlate(this.pressurePlate.get())
                    .sign(this.sign.get(), this.wallSign.get())
                    .hangingSign(this.hangingSign.get(), this.wallHangingSign.get())
                    .recipeGroupPrefix("wooden")
                    .recipeUnlockedBy("has_planks")
                    .getFamily();
        }
        return this.family;
    }
    public String name() { return this.name; }
    public int leafTint() { return this.leafTint; }
    /**
     * With biome tint this returns 0xFF48B518, since an item icon has no biome to sample. GINKGO
     * returns its own 0xFF42944C.
     */
    public int leafItemTint() { return this.leafTint == BIOME_FOLIAGE_TINT ? DEFAULT_FOLIAGE_ITEM_TINT : this.leafTint; }
    public boolean hasBiomeFoliageTint() { return this.leafTint == BIOME_FOLIAGE_TINT; }
    /**
     * Block and item tags share one id, e.g. lostintime:sequoia_logs.
     */
    public TagKey<Block> logsBlockTag() { return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lostintime", this.name + "_logs")); }
    public TagKey<Item> logsItemTag() { return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("lostintime", this.name + "_logs")); }
    public WoodType woodType() { return this.woodType; }
    public BlockSetType blockSetType() { return this.blockSetType; }
    public DeferredBlock<LITWoodBlocks.Planks> planks() { return this.planks; }
    public DeferredBlock<LITWoodBlocks.Slab> slab() { return this.slab; }
    public DeferredBlock<LITWoodBlocks.Stairs> stairs() { return this.stairs; }
    public DeferredBlock<LITWoodBlocks.Fence> fence() { return this.fence; }
    public DeferredBlock<LITWoodBlocks.FenceGate> fenceGate() { return this.fenceGate; }
    public DeferredBlock<LITWoodBlocks.Log> log() { return this.log; }
    public DeferredBlock<LITWoodBlocks.Log> strippedLog() { return this.strippedLog; }
    public DeferredBlock<LITWoodBlocks.Log> wood() { return this.wood; }
    public DeferredBlock<LITWoodBlocks.Log> strippedWood() { return this.strippedWood; }
    public DeferredBlock<LITWoodBlocks.Door> door() { return this.door; }
    public DeferredBlock<LITWoodBlocks.Trapdoor> trapdoor() { return this.trapdoor; }
    public DeferredBlock<LITWoodBlocks.Button> button() { return this.button; }
    public DeferredBlock<LITWoodBlocks.PressurePlate> pressurePlate() { return this.pressurePlate; }
    public DeferredBlock<StandingSignBlock> sign() { return this.sign; }
    public DeferredBlock<WallSignBlock> wallSign() { return this.wallSign; }
    public DeferredBlock<CeilingHangingSignBlock> hangingSign() { return this.hangingSign; }
    public DeferredBlock<WallHangingSignBlock> wallHangingSign() { return this.wallHangingSign; }
    public DeferredBlock<LITLeavesBlock> leaves() { return this.leaves; }
    public DeferredBlock<LadderBlock> ladder() { return this.ladder; }
    public DeferredItem<SignItem> signItem() { return this.signItem; }
    public DeferredItem<HangingSignItem> hangingSignItem() { return this.hangingSignItem; }
    public DeferredHolder<EntityType<?>, EntityType<Boat>> boat() { return this.boat; }
    public DeferredHolder<EntityType<?>, EntityType<ChestBoat>> chestBoat() { return this.chestBoat; }
    public DeferredItem<BoatItem> boatItem() { return this.boatItem; }
    public DeferredItem<BoatItem> chestBoatItem() { return this.chestBoatItem; }

    /**
     * Shared by both boat types: a 1.375 by 0.5625 hitbox, eyes at the top of that height, and a
     * client tracking range of 10.
     */
    private static <E extends Entity> EntityType.Builder<E> boatSize(EntityType.Builder<E> builder) {
        return builder.sized(1.375f, 0.5625f).eyeHeight(0.5625F).clientTrackingRange(10);
    }

    /**
     * Planks, slabs, stairs, fences and gates share hardness 2 and blast resistance 3.
     */
    private static BlockBehaviour.Properties plankProperties(BlockBehaviour.Properties properties, MapColor color) {
        return properties.mapColor(color).instrument(NoteBlockInstrument.BASS).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava();
    }

    /**
     * The map color is chosen per state from the axis: Y gives insideColor, and X or Z gives
     * barkColor.
     */
    private static BlockBehaviour.Properties pillarProperties(BlockBehaviour.Properties properties, MapColor insideColor, MapColor barkColor) {
        return properties.mapColor((state) -> {
            return state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y ? insideColor : barkColor;
        }).instrument(NoteBlockInstrument.BASS).strength(2.0F).sound(SoundType.WOOD).ignitedByLava();
    }

    /**
     * Signs have no collision, hardness 1, and are forced to count as solid.
     */
    private static BlockBehaviour.Properties signProperties(BlockBehaviour.Properties properties, MapColor color) {
        return properties.mapColor(color).forceSolidOn().instrument(NoteBlockInstrument.BASS).noCollision().strength(1.0F).ignitedByLava();
    }

    /**
     * Only ocelots and parrots may spawn on leaves. Leaves never suffocate, block the view or
     * conduct redstone, and they receive random ticks.
     */
    private static BlockBehaviour.Properties leavesProperties(BlockBehaviour.Properties properties) {
        return properties.mapColor(MapColor.PLANT).strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion().isValidSpawn((state, level, pos, type) -> {
            return type == EntityTypes.OCELOT || type == EntityTypes.PARROT;
        }).isSuffocating((state, level, pos) -> {
            return false;
        }).isViewBlocking((state, level, pos) -> {
            return false;
        }).ignitedByLava().pushReaction(PushReaction.DESTROY).isRedstoneConductor((state, level, pos) -> {
            return false;
        });
    }
}
