/*
 * Holds deferred registers for structure types and structure piece types, along with helpers that
 * add entries to them and build structure and structure-set keys. init attaches both registers to
 * the mod bus, and registerType and registerPiece must be called before the registry event fires
 * for their entries to be included. Neither bootstrap method registers anything.
 */
package belvemex.lostintime.server.world;

import belvemex.lostintime.LostInTime;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LITStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.STRUCTURE_TYPE, "lostintime");
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES = DeferredRegister.create(Registries.STRUCTURE_PIECE, "lostintime");

    private LITStructures() {}

    public static void init(IEventBus modBus) {
        STRUCTURE_TYPES.register(modBus);
        STRUCTURE_PIECES.register(modBus);
    }

    public static <S extends Structure> DeferredHolder<StructureType<?>, StructureType<S>> registerType(String name, MapCodec<S> codec) {
        // The outer lambda is the deferred supplier; the inner lambda is the StructureType itself,
        // whose codec() returns the given codec.
        return STRUCTURE_TYPES.register(name, () -> () -> codec);
    }

    public static DeferredHolder<StructurePieceType, StructurePieceType> registerPiece(String name, StructurePieceType type) {
        // The supplier returns the exact instance passed in, so the caller keeps sharing that
        // piece type object.
        return STRUCTURE_PIECES.register(name, () -> type);
    }

    public static void bootstrapStructures(BootstrapContext<Structure> context) {
    }

    public static void bootstrapStructureSets(BootstrapContext<StructureSet> context) {
    }

    public static ResourceKey<Structure> structure(String name) {
        return ResourceKey.create(Registries.STRUCTURE, LostInTime.createID(name));
    }

    public static ResourceKey<StructureSet> structureSet(String name) {
        return ResourceKey.create(Registries.STRUCTURE_SET, LostInTime.createID(name));
    }
}
