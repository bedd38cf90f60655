/*
 * Checks that a dedicated-server start loads the mod without any client-package event subscribers,
 * and that structure types and piece types registered through the helpers before start resolve
 * afterwards to the exact objects passed in.
 */
package belvemex.lostintime;

import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.server.world.LITStructures;
import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class ServerStartTest {
    @Test
    void serverLoadsNoClientSubscriberAndStructureHelpersQueue() throws Exception {
        MapCodec<Structure> codec = MapCodec.unit(() -> null);
        StructurePieceType piece = new StructurePieceType() {};
        // Both calls happen before start, so the assertSame checks below show the entries reached
        // the loaded registries.
        var type = LITStructures.registerType("t", codec);
        var pieceType = LITStructures.registerPiece("p", piece);
        var loaded = StandInLauncher.start(Dist.DEDICATED_SERVER);
        assertInstanceOf(LostInTime.class, loaded.mod());
        assertFalse(loaded.subscribers().isEmpty());
        assertTrue(loaded.subscribers().stream().noneMatch(c -> c.getName().contains(".client.")));
        assertSame(codec, type.get().codec());
        assertSame(piece, pieceType.get());
    }
}
