/*
 * Builds tree growers that point at configured tree features, and registers one sapling block with
 * an item for each grower, collecting every sapling in a shared list. Static fields are created
 * top to bottom, so each sapling receives a grower that is already built, and sapling() appends to
 * SAPLINGS as a side effect. Calling init() loads the class, which is what runs these
 * registrations.
 */
package belvemex.lostintime.server.world;

import belvemex.lostintime.LostInTime;
import belvemex.lostintime.server.block.LITBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;

@SuppressWarnings("ALL")
public class LITTrees {

    /**
     * Declared before the grower and sapling fields because static initializers run in order;
     * placed below them, sapling() would add to a null list.
     */
    private static final List<DeferredBlock<SaplingBlock>> SAPLINGS = new ArrayList<>();

    // GENERATION //
    public static final TreeGrower ARAUCARIA = grower("araucaria");
    public static final DeferredBlock<SaplingBlock> ARAUCARIA_SAPLING = sapling("araucaria_sapling", ARAUCARIA);

    public static final TreeGrower GINKGO = grower("ginkgo");
    public static final DeferredBlock<SaplingBlock> GINKGO_SAPLING = sapling("ginkgo_sapling", GINKGO);

    public static final TreeGrower REDWOOD = grower("sequoia");
    public static final DeferredBlock<SaplingBlock> REDWOOD_SAPLING = sapling("sequoia_sapling", REDWOOD);

    public static List<DeferredBlock<SaplingBlock>> saplings() {
        // Returns an unmodifiable copy, so callers cannot change the list and see only the
        // saplings registered so far.
        return List.copyOf(SAPLINGS);
    }

    public static TreeGrower grower(String name) {
        return grower(name, name);
    }

    public static TreeGrower grower(String name, String configuredFeature) {
        // Fills only the regular tree slot; the mega-tree and flower slots stay empty.
        return new TreeGrower(LostInTime.createID(name).toString(), Optional.empty(), Optional.of(LITFeatures.configured(configuredFeature)), Optional.empty());
    }

    public static TreeGrower megaGrower(String name, String tree, String megaTree) {
        return new TreeGrower(LostInTime.createID(name).toString(), Optional.of(LITFeatures.configured(megaTree)), Optional.of(LITFeatures.configured(tree)), Optional.empty());
    }

    public static DeferredBlock<SaplingBlock> sapling(String name, TreeGrower grower) {
        // The block's properties are a full copy of the acacia sapling's, and only the growth
        // behaviour comes from the given grower.
        DeferredBlock<SaplingBlock> sapling = LITBlocks.registerWithItem(name, properties -> new SaplingBlock(grower, properties),
            (properties) -> BlockBehaviour.Properties.ofFullCopy(Blocks.ACACIA_SAPLING));
        SAPLINGS.add(sapling);
        return sapling;
    }

    public static void init() {
    }

}
