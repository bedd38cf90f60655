// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Predicates here test nothing; the game's check blocks at a level position.
 */
public interface BlockPredicate {
    BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Vec3i.ZERO, Blocks.AIR);

    static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) { return new MatchingBlocks(offset, List.of(blocks)); }
    static BlockPredicate allOf(BlockPredicate... predicates) { return new AllOf(List.of(predicates)); }
    static BlockPredicate not(BlockPredicate predicate) { return new Not(predicate); }

    record MatchingBlocks(Vec3i offset, List<Block> blocks) implements BlockPredicate {}
    record AllOf(List<BlockPredicate> predicates) implements BlockPredicate {}
    record Not(BlockPredicate predicate) implements BlockPredicate {}
}
