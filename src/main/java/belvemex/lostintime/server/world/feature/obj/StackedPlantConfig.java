/*
 * Holds the settings for the stacked-plant feature: which block to place, the range of stack
 * heights, how many random tries to make and how far they spread around the origin. The codec
 * bounds each number and fills in defaults, and the three-argument constructor uses the same
 * defaults of 24 tries, a horizontal spread of 7 and a vertical spread of 3.
 */
package belvemex.lostintime.server.world.feature.obj;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record StackedPlantConfig(
        Block plant,
        int minHeight, int maxHeight,
        int tries, int xzSpread, int ySpread) implements FeatureConfiguration {

    /**
     * The codec does not require min_height to be at most max_height; StackedPlantFeature clamps
     * the pair when it places.
     */
    public static final Codec<StackedPlantConfig> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("plant").forGetter(StackedPlantConfig::plant),
            Codec.intRange(1, 16).optionalFieldOf("min_height", 1).forGetter(StackedPlantConfig::minHeight),
            Codec.intRange(1, 16).optionalFieldOf("max_height", 3).forGetter(StackedPlantConfig::maxHeight),
            Codec.intRange(1, 256).optionalFieldOf("tries", 24).forGetter(StackedPlantConfig::tries),
            Codec.intRange(0, 16).optionalFieldOf("xz_spread", 7).forGetter(StackedPlantConfig::xzSpread),
            Codec.intRange(0, 16).optionalFieldOf("y_spread", 3).forGetter(StackedPlantConfig::ySpread)
    ).apply(i, StackedPlantConfig::new));

    public StackedPlantConfig(Block plant, int minHeight, int maxHeight) {
        this(plant, minHeight, maxHeight, 24, 7, 3);
    }
}
