// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public record BlockPredicateFilter(net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate predicate) implements PlacementModifier {
    public static BlockPredicateFilter forPredicate(net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate predicate) { return new BlockPredicateFilter(predicate); }
}
