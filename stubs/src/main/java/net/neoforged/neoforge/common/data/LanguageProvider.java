// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new LinkedHashMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    protected LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run() {
        addTranslations();
        // An empty table is still written here, while NeoForge skips the file when nothing was
        // added.
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        DataProvider.saveStable(json, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang")
                .json(Identifier.fromNamespaceAndPath(modid, locale)));
    }

    public void add(String key, String value) {
        if (data.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }

    public void add(Block block, String name) { add(block.getDescriptionId(), name); }

    public void add(Item item, String name) { add(item.getDescriptionId(), name); }

    public void add(EntityType<?> type, String name) { add(type.getDescriptionId(), name); }

    public void addBiome(ResourceKey<Biome> biome, String name) { add(biome.identifier().toLanguageKey("biome"), name); }

    public void addDimension(ResourceKey<Level> dimension, String name) { add(dimension.identifier().toLanguageKey("dimension"), name); }
}
