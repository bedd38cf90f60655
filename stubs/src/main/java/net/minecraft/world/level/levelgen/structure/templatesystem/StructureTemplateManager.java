// Stand-in for Minecraft (host): only what the mod calls. Templates not put by code are read from
// data/<ns>/structure/<path>.nbt on the class path with adventure-nbt.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StructureTemplateManager {
    private final Map<Identifier, Optional<StructureTemplate>> templates = new HashMap<>();

    public Optional<StructureTemplate> get(Identifier id) { return templates.computeIfAbsent(id, StructureTemplateManager::load); }

    public void put(Identifier id, StructureTemplate template) { templates.put(id, Optional.of(template)); }

    private static Optional<StructureTemplate> load(Identifier id) {
        String path = "data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            // Reads only the palette, blocks and size with no data-version upgrade; the game also
            // reads entities and multi-palette lists.
            CompoundBinaryTag nbt = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
            List<BlockState> palette = new ArrayList<>();
            for (var entry : nbt.getList("palette")) palette.add(state((CompoundBinaryTag) entry));
            List<StructureTemplate.StructureBlockInfo> blocks = new ArrayList<>();
            for (var entry : nbt.getList("blocks")) {
                CompoundBinaryTag block = (CompoundBinaryTag) entry;
                ListBinaryTag pos = block.getList("pos");
                blocks.add(new StructureTemplate.StructureBlockInfo(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), palette.get(block.getInt("state"))));
            }
            ListBinaryTag size = nbt.getList("size");
            return Optional.of(new StructureTemplate(new Vec3i(size.getInt(0), size.getInt(1), size.getInt(2)), blocks));
        } catch (IOException e) {
            // Throws on a read error; the game logs it and gives an empty result.
            throw new UncheckedIOException("Cannot read template " + path, e);
        }
    }

    private static BlockState state(CompoundBinaryTag entry) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(entry.getString("Name")));
        BlockState state = block.defaultBlockState();
        CompoundBinaryTag properties = entry.getCompound("Properties");
        for (Property<?> property : block.getStateDefinition().getProperties()) {
            if (properties.contains(property.getName())) state = withValue(state, property, properties.getString(property.getName()));
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String name) {
        for (T value : property.getPossibleValues()) {
            String valueName = value instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : value.toString();
            if (valueName.equals(name)) return state.setValue(property, value);
        }
        // Throws on an unknown value; the game logs a warning and keeps the default.
        throw new IllegalArgumentException("Unknown value " + name + " of " + property);
    }
}
