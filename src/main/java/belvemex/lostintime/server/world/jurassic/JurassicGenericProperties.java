/*
 * Holds the Jurassic dimension's fixed colors for fog, water, underwater fog, foliage and ground
 * cover, each as a packed 0xRRGGBB integer constant.
 */
package belvemex.lostintime.server.world.jurassic;

/**
 * Shared color constants for the Jurassic dimension.
 */
public class JurassicGenericProperties
{
	public static final int JURASSIC_FOG_COLOR = 0xD3CFA4;
	public static final int JURASSIC_WATER_COLOR = 0x4A8271;
	public static final int JURASSIC_WATER_FOG_COLOR = 0x22453F;
	public static final int JURASSIC_FOLIAGE_COLOR = 0x54B63A;
	public static final int JURASSIC_GROUND_COVER_COLOR = 0x7EB646;
}
