// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Rules and conditions here only record their arguments and decide nothing, while the game's build
 * per-column tests and block choices.
 */
public final class SurfaceRules {
    /**
     * ON_FLOOR, UNDER_FLOOR, DEEP_UNDER_FLOOR and ON_CEILING are bare named flags here; the game
     * builds them as stone-depth checks against the floor or ceiling.
     */
    public static final ConditionSource ON_FLOOR = new Flag("on_floor");
    public static final ConditionSource UNDER_FLOOR = new Flag("under_floor");
    public static final ConditionSource DEEP_UNDER_FLOOR = new Flag("deep_under_floor");
    public static final ConditionSource ON_CEILING = new Flag("on_ceiling");
    private static final ConditionSource STEEP = new Flag("steep");
    private static final ConditionSource ABOVE_PRELIMINARY_SURFACE = new Flag("above_preliminary_surface");

    private SurfaceRules() {}

    public interface RuleSource {}
    public interface ConditionSource {}

    public record Sequence(List<RuleSource> sequence) implements RuleSource {}
    public record TestRule(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {}
    public record BlockRule(BlockState resultState) implements RuleSource {}

    public record Flag(String name) implements ConditionSource {}
    public record Not(ConditionSource target) implements ConditionSource {}
    public record BiomeCondition(List<ResourceKey<Biome>> biomes) implements ConditionSource {}
    public record VerticalGradient(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) implements ConditionSource {}
    public record YCondition(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {}
    public record WaterCondition(int offset, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {}
    public record NoiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold, double maxThreshold) implements ConditionSource {}

    public static RuleSource sequence(RuleSource... rules) { return new Sequence(List.of(rules)); }
    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) { return new TestRule(condition, rule); }
    public static RuleSource state(BlockState state) { return new BlockRule(state); }

    public static ConditionSource not(ConditionSource target) { return new Not(target); }
    @SafeVarargs
    public static ConditionSource isBiome(HolderGetter<Biome> biomes, ResourceKey<Biome>... keys) { return new BiomeCondition(List.of(keys)); }
    public static ConditionSource verticalGradient(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) {
        return new VerticalGradient(randomName, trueAtAndBelow, falseAtAndAbove);
    }
    public static ConditionSource abovePreliminarySurface() { return ABOVE_PRELIMINARY_SURFACE; }
    public static ConditionSource steep() { return STEEP; }
    public static ConditionSource yStartCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) { return new YCondition(anchor, surfaceDepthMultiplier, true); }
    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) { return new YCondition(anchor, surfaceDepthMultiplier, false); }
    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) { return new WaterCondition(offset, surfaceDepthMultiplier, false); }
    public static ConditionSource waterStartCheck(int offset, int surfaceDepthMultiplier) { return new WaterCondition(offset, surfaceDepthMultiplier, true); }
    public static ConditionSource noiseCondition2d(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold) { return noiseCondition2d(noise, minThreshold, Double.MAX_VALUE); }
    public static ConditionSource noiseCondition2d(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold, double maxThreshold) {
        return new NoiseCondition(noise, minThreshold, maxThreshold);
    }
}
