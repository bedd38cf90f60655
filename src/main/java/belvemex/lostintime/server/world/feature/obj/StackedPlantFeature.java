/*
 * Scatters stacked plants around an origin: each try picks a random offset and a random height and
 * asks the configured block to place itself there. The configured block must be a
 * LITStackedPlantBlock, and place reports success if at least one try placed a plant.
 */
package belvemex.lostintime.server.world.feature.obj;

import belvemex.lostintime.LostInTime;
import belvemex.lostintime.server.block.obj.plant.LITStackedPlantBlock;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

import org.jspecify.annotations.NonNull;

public class StackedPlantFeature extends Feature<StackedPlantConfig> {

    public StackedPlantFeature(Codec<StackedPlantConfig> codec) {
        super(codec);
    }

    @Override
    public boolean place(@NonNull FeaturePlaceContext<StackedPlantConfig> context) {
        StackedPlantConfig config = context.config();
        if (!(config.plant() instanceof LITStackedPlantBlock stackedPlant)) {
            LostInTime.LOGGER.warn("[StackedPlant] '{}' is not a stacked plant -- skipping.", config.plant());
            return false;
        }

        WorldGenLevel level    = context.level();
        RandomSource  rand     = context.random();
        BlockPos      origin   = context.origin();

        // Clamps the height range: min is lowered to max if it is above it, and max is capped by
        // the plant's own limit; a config range of 2 to 5 on a plant allowing 3 gives heights 2 or
        // 3.
        int minH = Math.min(config.minHeight(), config.maxHeight());
        int maxH = Math.min(config.maxHeight(), stackedPlant.maxHeight());

        // One mutable position is reused and reset for every try.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int placed = 0;

        for (int i = 0; i < config.tries(); i++) {
            pos.setWithOffset(origin,
                    spread(rand, config.xzSpread()),
                    spread(rand, config.ySpread()),
                    spread(rand, config.xzSpread()));

            // Mth.nextInt is inclusive and returns its lower bound when the upper bound is not
            // above it; taking the max keeps the upper bound from falling below minH.
            int height = Mth.nextInt(rand, minH, Math.max(minH, maxH));
            if (stackedPlant.placeAt(level, pos, height, 2)) {
                placed++;
            }
        }

        return placed > 0;
    }

    private static int spread(RandomSource rand, int spread) {
        // Subtracts two uniform draws from 0 to spread, giving -spread to spread weighted towards
        // zero; spread 7 gives -7 to 7, with 0 most likely, and spread 0 returns 0 without
        // drawing.
        return spread == 0 ? 0 : rand.nextInt(spread + 1) - rand.nextInt(spread + 1);
    }
}
