// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.biome;

import java.util.LinkedHashSet;
import com.mojang.datafixers.util.Pair;
import java.util.Set;
import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
    private final Climate.ParameterList<Holder<Biome>> parameters;

    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
        this.parameters = parameters;
    }

    public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> parameters) {
        return new MultiNoiseBiomeSource(parameters);
    }

    public Climate.ParameterList<Holder<Biome>> parameters() { return parameters; }

    public Set<Holder<Biome>> possibleBiomes() {
        Set<Holder<Biome>> out = new LinkedHashSet<>();
        for (Pair<Climate.ParameterPoint, Holder<Biome>> e : parameters.values()) out.add(e.getSecond());
        return out;
    }
}
