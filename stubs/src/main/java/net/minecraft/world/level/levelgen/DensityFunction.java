// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    double compute(FunctionContext context);

    default DensityFunction clamp(double min, double max) { return new DensityFunctions.Clamp(this, min, max); }
    default DensityFunction square() { return new DensityFunctions.Mapped(DensityFunctions.Mapped.Type.SQUARE, this); }
    default DensityFunction halfNegative() { return new DensityFunctions.Mapped(DensityFunctions.Mapped.Type.HALF_NEGATIVE, this); }
    default DensityFunction quarterNegative() { return new DensityFunctions.Mapped(DensityFunctions.Mapped.Type.QUARTER_NEGATIVE, this); }
    default DensityFunction squeeze() { return new DensityFunctions.Mapped(DensityFunctions.Mapped.Type.SQUEEZE, this); }
    default DensityFunction invert() { return new DensityFunctions.Mapped(DensityFunctions.Mapped.Type.INVERT, this); }

    interface FunctionContext {
        int blockX();
        int blockY();
        int blockZ();
    }

    record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {}
}
