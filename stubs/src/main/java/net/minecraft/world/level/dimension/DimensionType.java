// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.dimension;

import net.minecraft.core.HolderSet;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.timeline.Timeline;

public record DimensionType(boolean hasFixedTime, boolean hasSkyLight, boolean hasCeiling, double coordinateScale, int minY, int height, int logicalHeight,
                            TagKey<Block> infiniburn, float ambientLight, MonsterSettings monsterSettings, Skybox skybox, CardinalLightType cardinalLightType,
                            EnvironmentAttributeMap attributes, HolderSet<Timeline> timelines) {

    public record MonsterSettings(IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {}

    public enum Skybox { OVERWORLD }

    public enum CardinalLightType { DEFAULT }
}
