/*
 * Holds the settings for a tree placed from schematic sections: where its section files live,
 * which blocks it may stand on, its log block, and whether it may be rotated or mirrored. The
 * codec decodes these data-driven settings and hands them to the seven-argument constructor. Both
 * constructors resolve the ground ids and the log id to blocks once, so placement code can read
 * validGroundBlocks and cachedLog without doing registry lookups. SectionConfig describes each
 * section and builds the resource location of each numbered variant.
 */
package belvemex.lostintime.server.world.feature.obj;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class SchematicTreeConfig implements FeatureConfiguration {
    /**
     * Only namespace, tree_name, sections and log_block are required; valid_ground defaults to
     * dirt, grass block, sand, gravel, packed mud and podzol, and both random flags default to
     * true.
     */
    public static final Codec<SchematicTreeConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.STRING.fieldOf("namespace").forGetter(c -> c.namespace),
        Codec.STRING.fieldOf("tree_name").forGetter(c -> c.treeName),
        Codec.list(SectionConfig.CODEC).fieldOf("sections").forGetter(c -> c.sections),
        Codec.list(Codec.STRING).optionalFieldOf("valid_ground", List.of("minecraft:dirt", "minecraft:grass_block", "minecraft:sand", "minecraft:gravel",
            "minecraft:packed_mud", "minecraft:podzol")).forGetter(c -> c.validGround),
        Identifier.CODEC.fieldOf("log_block").forGetter(c -> c.logBlock),
        Codec.BOOL.optionalFieldOf("random_rotation", true).forGetter(c -> c.randomRotation),
        Codec.BOOL.optionalFieldOf("random_mirror", true).forGetter(c -> c.randomMirror)
    ).apply(instance, (namespace, treeName, sections, validGround, logBlock, randomRotation, randomMirror) ->
        new SchematicTreeConfig(namespace, treeName, sections, validGround, logBlock, randomRotation, randomMirror)));
    public final String namespace;
    public final String treeName;
    public final List<SectionConfig> sections;
    public final List<String> validGround;
    public final Identifier logBlock;
    public final boolean randomRotation;
    public final boolean randomMirror;
    /**
     * Built from validGround at construction, so duplicate ids collapse into one entry.
     */
    public final Set<Block> validGroundBlocks;
    /**
     * Falls back to the oak log when logBlock is not registered, instead of failing.
     */
    public final Block cachedLog;

    public SchematicTreeConfig(String namespace, String treeName, List<SectionConfig> sections, List<String> validGround,
                               Identifier logBlock, boolean randomRotation, boolean randomMirror) {
        this.namespace = namespace;
        this.treeName = treeName;
        this.sections = sections;
        this.validGround = validGround;
        this.logBlock = logBlock;
        this.randomRotation = randomRotation;
        this.randomMirror = randomMirror;
        // The lookup happens when the config is built, so every block named here must already be
        // registered; Identifier.parse throws on a malformed id.
        this.validGroundBlocks = validGround.stream()
            .map(s -> BuiltInRegistries.BLOCK.getValue(Identifier.parse(s)))
            .collect(Collectors.toSet());
        this.cachedLog = BuiltInRegistries.BLOCK.getOptional(logBlock).orElse(Blocks.OAK_LOG);
    }

    /**
     * Derives the log id as namespace:treeName_log, so lostintime with ginkgo gives
     * lostintime:ginkgo_log; encoding with the codec writes this derived id as log_block.
     */
    public SchematicTreeConfig(String namespace, String treeName, List<SectionConfig> sections, List<String> validGround, boolean randomRotation, boolean randomMirror) {
        this.namespace = namespace;
        this.treeName = treeName;
        this.sections = sections;
        this.validGround = validGround;
        this.logBlock = Identifier.fromNamespaceAndPath(namespace, treeName + "_log");
        this.randomRotation = randomRotation;
        this.randomMirror = randomMirror;
        this.validGroundBlocks = validGround.stream()
            .map(s -> BuiltInRegistries.BLOCK.getValue(Identifier.parse(s)))
            .collect(Collectors.toSet());
        this.cachedLog = BuiltInRegistries.BLOCK.getOptional(logBlock).orElse(Blocks.OAK_LOG);
    }

    /**
     * Decoding requires name and variants; the three marker flags default to false, false and
     * true.
     */
    public record SectionConfig(String name, int variants, boolean hasOriginMarker, boolean hasBottomMarker,
                                boolean hasAnchorMarker) {
        public static final Codec<SectionConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("name").forGetter(c -> c.name),
            Codec.INT.fieldOf("variants").forGetter(c -> c.variants),
            Codec.BOOL.optionalFieldOf("has_origin_marker", false).forGetter(c -> c.hasOriginMarker),
            Codec.BOOL.optionalFieldOf("has_bottom_marker", false).forGetter(c -> c.hasBottomMarker),
            Codec.BOOL.optionalFieldOf("has_anchor_marker", true).forGetter(c -> c.hasAnchorMarker)
        ).apply(instance, SectionConfig::new));

        public Identifier variantLocation(String namespace, String treeName, int variantIndex) {
            // Example: namespace lostintime, tree ginkgo, section trunk and index 2 give
            // lostintime:trees/ginkgo/trunk/trunk_2.
            return Identifier.fromNamespaceAndPath(namespace, "trees/" + treeName + "/" + name + "/" + name + "_" + variantIndex);
        }
    }
}
