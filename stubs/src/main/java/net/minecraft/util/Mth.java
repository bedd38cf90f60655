// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.util;

/**
 * Matches the game's formulas for clamping, wrapping and approaching angles.
 */
public final class Mth {
    public static final float DEG_TO_RAD = (float) Math.PI / 180.0F;
    public static final float RAD_TO_DEG = 180.0F / (float) Math.PI;

    private Mth() {}

    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    public static float lerp(float t, float a, float b) { return a + t * (b - a); }

    public static double lerp(double t, double a, double b) { return a + t * (b - a); }

    /**
     * Uses exact Math.atan2, while the game uses a table-based approximation, so the angles can
     * differ slightly.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static int floor(double v) { return (int) Math.floor(v); }

    public static float wrapDegrees(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static float approach(float value, float limit, float step) {
        step = Math.abs(step);
        return value < limit ? clamp(value + step, value, limit) : clamp(value - step, limit, value);
    }

    public static float approachDegrees(float current, float target, float maxStep) {
        return approach(current, current + wrapDegrees(target - current), maxStep);
    }

    public static int nextInt(RandomSource random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
