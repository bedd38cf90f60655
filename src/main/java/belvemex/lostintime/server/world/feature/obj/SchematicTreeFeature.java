/*
 * Grows a multi-section tree from structure templates named by the config, picking one random
 * variant per section and one rotation and mirror shared by all sections. place first checks the
 * ground, the origin cell, the column above, a square at mid height and the world height limit,
 * and only then lays the sections out one above another. The first section's entry marker goes on
 * the origin, and each later section's entry marker goes on the previous section's red anchor.
 * Templates are not written directly: a capturing processor records every block they would place,
 * marker cells are swapped for the log, and the merged map is sorted bottom-up. On a server level
 * the blocks are then written in batches by scheduled server tasks, otherwise all at once.
 */
package belvemex.lostintime.server.world.feature.obj;

import belvemex.lostintime.LostInTime;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Places a schematic tree built from stacked template sections, one random
 * variant per section. Sections are chained through wool marker blocks,
 * which are replaced by the configured log.
 */
public class SchematicTreeFeature extends Feature<SchematicTreeConfig> {

    public SchematicTreeFeature(Codec<SchematicTreeConfig> codec) {
        super(codec);
    }

    /**
     * Compares by value against each marker; a null marker, which markerWorldPos returns when a
     * section lacks that marker, never matches because equals(null) is false.
     */
    private static boolean isAnyMarker(BlockPos pos, BlockPos... markers) {
        for (BlockPos m : markers) if (pos.equals(m)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean place(@NonNull FeaturePlaceContext<SchematicTreeConfig> ctx) {
        WorldGenLevel level = ctx.level();
        BlockPos origin = ctx.origin();
        RandomSource rng = ctx.random();
        SchematicTreeConfig cfg = ctx.config();


        // Both checks run before any template lookup, so an unsuitable spot loads no templates;
        // the origin cell may hold a sapling, unlike the cells above it.
        if (!isValidGround(level, origin, cfg)) return false;
        if (!isReplaceable(level, origin)) return false;
        // Templates come from the server's structure manager, so without a server nothing can be
        // placed.
        MinecraftServer server = level.getServer();
        if (server == null) {
            return false;
        }

        StructureTemplateManager mgr = server.getStructureManager();

        List<StructureTemplate> templates = new ArrayList<>();
        for (SchematicTreeConfig.SectionConfig section : cfg.sections) {
            // Variants are numbered from 1, so a section with 3 variants yields 1, 2 or 3, which
            // the section config turns into a template id.
            int variant = 1 + rng.nextInt(section.variants());
            Identifier tplId = section.variantLocation(cfg.namespace, cfg.treeName, variant);
            Optional<StructureTemplate> opt = mgr.get(tplId);
            if (opt.isEmpty()) {
                // One missing variant cancels the whole tree before any block is touched.
                LostInTime.LOGGER.warn("[SchematicTree] Missing template '{}' for tree '{}' -- aborting.", tplId, cfg.treeName);
                return false;
            }
            templates.add(opt.get());
        }

        // Rotation
        Rotation rotation = cfg.randomRotation
                ? Rotation.values()[rng.nextInt(Rotation.values().length)]
                : Rotation.NONE;
        // Rotation and mirror are chosen once and applied to every section, so stacked sections
        // stay aligned with each other.
        Mirror mirror = cfg.randomMirror && rng.nextBoolean() ? Mirror.FRONT_BACK : Mirror.NONE;

        // Bounds check
        StructurePlaceSettings baseSettings = new StructurePlaceSettings()
                .setRotation(rotation)
                .setMirror(mirror)
                .setIgnoreEntities(true)
                .addProcessor(BlockIgnoreProcessor.STRUCTURE_AND_AIR);

        // Heights are summed over the rotated sizes; rotation turns about the vertical axis, so it
        // swaps X and Z but leaves each section's Y size unchanged.
        int totalHeight = 0;
        for (StructureTemplate t : templates) {
            totalHeight += t.getSize(baseSettings.getRotation()).getY();
        }

        // Starts at 1 because isReplaceable already tested the origin cell; sections 4 and 6 tall
        // give totalHeight 10, so cells origin+1 through origin+10 must be air or replaceable.
        for (int y = 1; y <= totalHeight; y++) {
            BlockPos check = origin.above(y);
            if (!level.isStateAtPosition(check, s -> s.isAir() || s.canBeReplaced())) return false;
        }

        // Canopy collision at mid height
        int maxXZ = templates.stream()
                .mapToInt(t -> Math.max(
                        t.getSize(baseSettings.getRotation()).getX(),
                        t.getSize(baseSettings.getRotation()).getZ()))
                .max().orElse(0);
        // Half the widest rotated footprint plus one; a widest section of 7 gives radius 4, so a 9
        // by 9 square at half the total height is probed, and any solid non-leaf block there
        // rejects the spot.
        int checkRadius = (maxXZ / 2) + 1;
        int midHeight = totalHeight / 2;
        for (int ox = -checkRadius; ox <= checkRadius; ox++) {
            for (int oz = -checkRadius; oz <= checkRadius; oz++) {
                BlockPos check = origin.offset(ox, midHeight, oz);
                if (level.isStateAtPosition(check, s -> s.isSolidRender() && !s.is(BlockTags.LEAVES))) {
                    return false;
                }
            }
        }

        // Height / world bounds
        if (origin.getY() + totalHeight > level.getMaxY()) return false;
        // With totalHeight 10 at origin Y 310 and a max Y of 319, the height check above rejects
        // the tree.
        if (origin.getY() < level.getMinY()) return false;

        // Collects the blocks of all sections keyed by world position; a later section writing the
        // same cell replaces the earlier state.
        LinkedHashMap<BlockPos, BlockState> allBlocks = new LinkedHashMap<>();
        // Starts at the origin for the first section and is moved to each section's red anchor for
        // the next one.
        BlockPos anchorPos = origin;

        for (int i = 0; i < cfg.sections.size(); i++) {
            SchematicTreeConfig.SectionConfig sectionCfg = cfg.sections.get(i);
            StructureTemplate template = templates.get(i);
            boolean isLast = (i == cfg.sections.size() - 1);

            BlockPos entryOff = findEntryMarker(template, sectionCfg, baseSettings);
            if (entryOff == null) {
                LostInTime.LOGGER.warn("[SchematicTree] No entry marker for section '{}' of tree '{}' -- aborting.", sectionCfg.name(), cfg.treeName);
                return false;
            }
            // Shifts the template so its entry marker lands on the anchor: entry offset (2,0,3)
            // and anchor (100,64,200) give a placement corner of (98,64,197).
            BlockPos placePos = anchorPos.subtract(entryOff);

            // A fresh capturer for each section, so captured holds only this section's blocks.
            BlockCapturingProcessor capturer = new BlockCapturingProcessor();
            StructurePlaceSettings sectionSettings = new StructurePlaceSettings()
                    .setRotation(baseSettings.getRotation())
                    .setMirror(baseSettings.getMirror())
                    .setIgnoreEntities(true)
                    .addProcessor(BlockIgnoreProcessor.STRUCTURE_AND_AIR)
                    .addProcessor(capturer);

            // Because the capturer returns null for each block, this call records positions and
            // states rather than writing the template into the level; the ignore processor is
            // added first, so structure blocks and air never reach the capturer.
            template.placeInWorld(level, placePos, placePos, sectionSettings, rng, 2);

            Block whiteBlock = Blocks.WOOL.pick(DyeColor.WHITE);
            Block limeBlock  = Blocks.WOOL.pick(DyeColor.LIME);
            Block redBlock   = Blocks.WOOL.pick(DyeColor.RED);

            // Markers are looked up with the same rotation and mirror as the placement, so offset
            // plus placePos is the world cell under which the capturer stored that marker.
            BlockPos originMkr = markerWorldPos(template, baseSettings, placePos, sectionCfg.hasOriginMarker(), whiteBlock);
            BlockPos bottomMkr = markerWorldPos(template, baseSettings, placePos, sectionCfg.hasBottomMarker(), limeBlock);
            BlockPos anchorMkr = markerWorldPos(template, baseSettings, placePos, sectionCfg.hasAnchorMarker(), redBlock);

            // Every enabled marker cell, entry or anchor, becomes the log, so the joint between
            // two sections is trunk rather than wool.
            BlockState logState = resolveLog(cfg);

            for (var entry : capturer.captured.entrySet()) {
                BlockPos pos = entry.getKey();
                BlockState state = isAnyMarker(pos, originMkr, bottomMkr, anchorMkr)
                        ? logState : entry.getValue();
                allBlocks.put(pos, state);
            }

            // The red anchor becomes the next section's entry point; the last section needs none
            // because nothing is stacked on it.
            if (!isLast) {
                if (anchorMkr == null) {
                    LostInTime.LOGGER.warn(
                            "[SchematicTree] Section '{}' (index {}/{}) of tree '{}' has no RED_WOOL anchor but is not the last section -- aborting. "
                            + "Set hasAnchorMarker=false only on the final section.",
                            sectionCfg.name(), i, cfg.sections.size() - 1, cfg.treeName);
                    // Like a missing entry marker, this abandons the whole tree instead of placing a
                    // partial one.
                    return false;
                }
                anchorPos = anchorMkr;
            }
        }

        // Sort bottom-up
        List<Map.Entry<BlockPos, BlockState>> ordered = allBlocks.entrySet().stream()
                .sorted(Comparator.comparingInt(e -> e.getKey().getY()))
                .collect(Collectors.toList());

        // Sorting by Y is stable, so blocks on one layer keep capture order while lower layers are
        // written before higher ones; on a server level this writing happens in later tasks, so
        // place returns before any block of the tree exists.
        if (level instanceof ServerLevel serverLevel) {
            scheduleDeferred(serverLevel, ordered, 0);
        } else {
            // Not a server level: place immediately
            flushBlocks(level, ordered);
        }

        // True means the tree passed every check and was queued; blocks whose chunks are unloaded
        // when their batch runs are skipped.
        return true;
    }

    /**
     * Prefers the white marker and falls back to lime, logging each enabled marker that is
     * missing; the result is an offset from the template's zero corner after rotation and mirror,
     * or null when no enabled marker is found.
     */
    @Nullable
    private BlockPos findEntryMarker(StructureTemplate template, SchematicTreeConfig.SectionConfig sectionCfg, StructurePlaceSettings settings) {
        if (sectionCfg.hasOriginMarker()) {
            BlockPos pos = findMarker(template, settings, Blocks.WOOL.pick(DyeColor.WHITE));
            if (pos != null) return pos;
            LostInTime.LOGGER.warn("[SchematicTree] Section '{}' hasOriginMarker=true but WHITE_WOOL missing.",
                    sectionCfg.name());
        }
        if (sectionCfg.hasBottomMarker()) {
            BlockPos pos = findMarker(template, settings, Blocks.WOOL.pick(DyeColor.LIME));
            if (pos != null) return pos;
            LostInTime.LOGGER.warn("[SchematicTree] Section '{}' hasBottomMarker=true but LIME_WOOL missing.",
                    sectionCfg.name());
        }
        return null;
    }

    /**
     * Null when the flag is off or the block is absent, so the section config decides which wool
     * colours count as markers even if that wool appears in the template.
     */
    @Nullable
    private BlockPos markerWorldPos(StructureTemplate template, StructurePlaceSettings settings, BlockPos placePos, boolean hasMarker, Block marker) {
        if (!hasMarker) return null;
        BlockPos offset = findMarker(template, settings, marker);
        return offset == null ? null : placePos.offset(offset);
    }

    /**
     * filterBlocks with a zero base returns positions already transformed by the settings; if a
     * template holds several blocks of the colour, the first in the returned list is used.
     */
    @Nullable
    private BlockPos findMarker(StructureTemplate template, StructurePlaceSettings settings, Block marker) {
        List<StructureTemplate.StructureBlockInfo> result =
                template.filterBlocks(BlockPos.ZERO, settings, marker);
        return result.isEmpty() ? null : result.getFirst().pos();
    }

    /**
     * Caps the blocks each scheduled task writes; 40 blocks take three tasks, writing 16, 16 and
     * 8.
     */
    private static final int BLOCKS_PER_TICK = 16;
    private static void scheduleDeferred(ServerLevel level,
                                         List<Map.Entry<BlockPos, BlockState>> blocks,
                                         int startIndex) {
        MinecraftServer server = level.getServer();
        // Each task writes its slice and, if it stops short of the end, schedules the next task
        // starting at its end index, so the list is worked through in order, one batch per task.
        server.schedule(new TickTask(server.getTickCount(), () -> {
            int end = Math.min(startIndex + BLOCKS_PER_TICK, blocks.size());
            for (int i = startIndex; i < end; i++) {
                BlockPos pos = blocks.get(i).getKey();
                BlockState state = blocks.get(i).getValue();
                // Only place into loaded chunks -- don't force-load anything.
                if (level.isLoaded(pos)) {
                    level.setBlock(pos, state, 2 | 32);
                }
            }
            if (end < blocks.size()) {
                scheduleDeferred(level, blocks, end);
            }
        }));
    }

    /**
     * Used when the level is not a ServerLevel; it writes every block in one pass without the
     * loaded-chunk check of the deferred path.
     */
    private static void flushBlocks(WorldGenLevel level, List<Map.Entry<BlockPos, BlockState>> blocks) {
        for (var entry : blocks) {
            level.setBlock(entry.getKey(), entry.getValue(), 2 | 32);
        }
    }

    /**
     * Used only for the origin cell, where a sapling also counts as replaceable.
     */
    private boolean isReplaceable(LevelSimulatedReader level, BlockPos pos) {
        return level.isStateAtPosition(pos, s ->
                s.isAir() || s.canBeReplaced() || s.is(BlockItemTags.SAPLINGS.block()));
    }


    /**
     * cachedLog must be set before place runs; the assert fires only with assertions enabled,
     * otherwise a null log fails with a NullPointerException on the next line.
     */
    private BlockState resolveLog(SchematicTreeConfig cfg) {
        assert cfg.cachedLog != null;
        return cfg.cachedLog.defaultBlockState();
    }

    /**
     * Tests the block directly under the origin against the config's ground set, by block type
     * regardless of its state.
     */
    private boolean isValidGround(LevelSimulatedReader level, BlockPos pos, SchematicTreeConfig cfg) {
        return level.isStateAtPosition(pos.below(), s -> cfg.validGroundBlocks.contains(s.getBlock()));
    }

    /**
     * Records the world position and state of every block it is given and drops each one by
     * returning null, so the template itself places nothing.
     */
    private static final class BlockCapturingProcessor implements StructureProcessor {

        /**
         * A unit codec carries no fields and decodes to a new, empty capturer.
         */
        static final MapCodec<BlockCapturingProcessor> MAP_CODEC = MapCodec.unit(BlockCapturingProcessor::new);

        final LinkedHashMap<BlockPos, BlockState> captured = new LinkedHashMap<>();

        @Override
        public StructureTemplate.@Nullable StructureBlockInfo process(@NonNull LevelReader level, @NonNull BlockPos offset, @NonNull BlockPos pos,
                                                            StructureTemplate.@NonNull StructureBlockInfo blockInfoLocal,
                                                            StructureTemplate.StructureBlockInfo blockInfoGlobal,
                                                            @NonNull StructurePlaceSettings settings,
                                                            @Nullable StructureTemplate template) {
            // Stores an immutable copy of the position, so the key stays valid even if the
            // position object passed in is mutable.
            captured.put(blockInfoGlobal.pos().immutable(), blockInfoGlobal.state());
            return null;
        }

        @Override
        public @NonNull MapCodec<? extends StructureProcessor> codec() {
            return MAP_CODEC;
        }
    }
}
