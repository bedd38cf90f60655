// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    /**
     * This stub returns null, whereas in Minecraft each block class supplies its own codec.
     */
    protected MapCodec<? extends Block> codec() { return null; }

    /**
     * Unlike Minecraft's codec, which carries the block's settings, this one writes no fields and
     * decodes fresh default Properties.
     */
    public static <B extends Block> RecordCodecBuilder<B, Properties> propertiesCodec() {
        return MapCodec.unit(Properties::of).forGetter(BlockBehaviour::properties);
    }

    public Optional<ResourceKey<LootTable>> getLootTable() {
        if (properties.drops != null) return properties.drops;
        if (properties.id == null) return Optional.empty();
        return Optional.of(ResourceKey.create(Registries.LOOT_TABLE, properties.id.identifier().withPrefix("blocks/")));
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction directionToNeighbour, BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
        return state;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    public static class Properties implements Cloneable {
        ResourceKey<Block> id;
        String descriptionId;
        Optional<ResourceKey<LootTable>> drops;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean replaceable;
        boolean isAir;

        private Properties() {}

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            try {
                Properties p = (Properties) block.properties.clone();
                p.id = null;
                p.descriptionId = null;
                p.drops = null;
                return p;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }

        public Properties overrideDescription(String descriptionId) { this.descriptionId = descriptionId; return this; }

        public Properties overrideLootTable(Optional<ResourceKey<LootTable>> lootTable) { this.drops = lootTable; return this; }

        public Properties noLootTable() { this.drops = Optional.empty(); return this; }

        public String effectiveDescriptionId() {
            if (descriptionId != null) return descriptionId;
            if (id == null) throw new IllegalStateException("Block id not set");
            return "block." + id.identifier().getNamespace() + "." + id.identifier().getPath().replace('/', '.');
        }

        /**
         * Unlike Minecraft, this setter and the other ones that only return this store nothing, so
         * their arguments have no effect here. That covers map color, instrument, strength, sound,
         * push reaction, random ticking, lava ignition, the solid flags and the spawn, conductor,
         * suffocation and view predicates.
         */
        public Properties mapColor(MapColor color) { return this; }

        public Properties mapColor(Function<BlockState, MapColor> color) { return this; }

        public Properties instrument(NoteBlockInstrument instrument) { return this; }

        public Properties strength(float destroyTime, float explosionResistance) { return this; }

        public Properties strength(float strength) { return this; }

        public Properties sound(SoundType soundType) { return this; }

        public Properties pushReaction(PushReaction reaction) { return this; }

        public Properties noCollision() { this.hasCollision = false; this.canOcclude = false; return this; }

        public Properties noOcclusion() { this.canOcclude = false; return this; }

        public Properties randomTicks() { return this; }

        public Properties ignitedByLava() { return this; }

        public Properties replaceable() { this.replaceable = true; return this; }

        public Properties air() { this.isAir = true; return this; }

        public Properties forceSolidOn() { return this; }

        public Properties forceSolidOff() { return this; }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) { return this; }

        public Properties isRedstoneConductor(StatePredicate predicate) { return this; }

        public Properties isSuffocating(StatePredicate predicate) { return this; }

        public Properties isViewBlocking(StatePredicate predicate) { return this; }
    }
}
