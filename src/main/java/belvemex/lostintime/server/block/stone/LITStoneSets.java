/*
 * Declares every stone set as a static constant, so initialising this class constructs and
 * registers them all. Two smooth-sandstone sets reuse another set's base block as their texture
 * source.
 */
package belvemex.lostintime.server.block.stone;

import net.minecraft.world.level.block.Blocks;

public class LITStoneSets {
    public static final LITStoneSet JURASSIC_ARID_SANDSTONE = new LITStoneSet("jurassic_arid_sandstone", Blocks.SANDSTONE, LITStoneSet.BaseModel.TOP_BOTTOM_WITH_WALL);
    public static final LITStoneSet JURASSIC_ARID_CUT_SANDSTONE = new LITStoneSet("jurassic_arid_cut_sandstone", Blocks.CUT_SANDSTONE, LITStoneSet.BaseModel.TOP_BOTTOM_WITH_WALL);
    /**
     * Chiseled variants copy Blocks.CUT_SANDSTONE's properties, the same source as the cut sets.
     */
    public static final LITStoneSet JURASSIC_ARID_CHISELED_SANDSTONE = new LITStoneSet("jurassic_arid_chiseled_sandstone", Blocks.CUT_SANDSTONE, LITStoneSet.BaseModel.TOP_BOTTOM_WITH_WALL);
    /**
     * Static fields initialise top to bottom, so JURASSIC_ARID_SANDSTONE must stay declared above
     * this line; moved below, it would still be null here.
     */
    public static final LITStoneSet JURASSIC_ARID_SMOOTH_SANDSTONE = new LITStoneSet("jurassic_arid_smooth_sandstone", Blocks.SMOOTH_SANDSTONE, LITStoneSet.BaseModel.ALL_SAME_TOP, JURASSIC_ARID_SANDSTONE.base());

    public static final LITStoneSet JURASSIC_SANDSTONE = new LITStoneSet("jurassic_sandstone", Blocks.SANDSTONE, LITStoneSet.BaseModel.TOP_BOTTOM_WITH_WALL);
    public static final LITStoneSet JURASSIC_CUT_SANDSTONE = new LITStoneSet("jurassic_cut_sandstone", Blocks.CUT_SANDSTONE, LITStoneSet.BaseModel.TOP_BOTTOM_WITH_WALL);
    public static final LITStoneSet JURASSIC_CHISELED_SANDSTONE = new LITStoneSet("jurassic_chiseled_sandstone", Blocks.CUT_SANDSTONE, LITStoneSet.BaseModel.TOP_BOTTOM_WITH_WALL);
    public static final LITStoneSet JURASSIC_SMOOTH_SANDSTONE = new LITStoneSet("jurassic_smooth_sandstone", Blocks.SMOOTH_SANDSTONE, LITStoneSet.BaseModel.ALL_SAME_TOP, JURASSIC_CUT_SANDSTONE.base() );

    /**
     * The two-argument constructor gives BaseModel.CUBE and no texture source.
     */
    public static final LITStoneSet JURASSIC_ROCK = new LITStoneSet("jurassic_rock", Blocks.ANDESITE);
    public static final LITStoneSet JURASSIC_POLISHED_ROCK = new LITStoneSet("jurassic_polished_rock", Blocks.POLISHED_ANDESITE);

    /**
     * Empty body: calling it forces class initialisation, which runs the field initialisers above
     * and registers every set.
     */
    public static void init() {

    }
}
