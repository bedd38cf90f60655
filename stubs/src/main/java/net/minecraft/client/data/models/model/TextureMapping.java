// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.data.models.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TextureMapping {
    private final Map<TextureSlot, Material> slots = new HashMap<>();

    public TextureMapping put(TextureSlot slot, Material material) {
        slots.put(slot, material);
        return this;
    }

    public TextureMapping copyAndUpdate(TextureSlot slot, Material material) {
        TextureMapping copy = new TextureMapping();
        copy.slots.putAll(slots);
        return copy.put(slot, material);
    }

    // The slot's own texture, else its parent's (particle -> texture -> all); null when none is set.
    public Material get(TextureSlot slot) {
        for (TextureSlot s = slot; s != null; s = s.getParent()) {
            Material material = slots.get(s);
            if (material != null) return material;
        }
        // Minecraft's TextureMapping throws IllegalStateException here instead of returning null;
        // in this stub ModelTemplate.create is what throws for a required slot left empty.
        return null;
    }

    public static TextureMapping singleSlot(TextureSlot slot, Material material) { return new TextureMapping().put(slot, material); }

    public static TextureMapping cube(Block block) { return cube(getBlockTexture(block)); }

    public static TextureMapping cube(Material material) { return singleSlot(TextureSlot.ALL, material); }

    public static TextureMapping defaultTexture(Block block) { return singleSlot(TextureSlot.TEXTURE, getBlockTexture(block)); }

    public static TextureMapping layer0(Item item) { return layer0(getItemTexture(item)); }

    public static TextureMapping layer0(Material material) { return singleSlot(TextureSlot.LAYER0, material); }

    public static TextureMapping logColumn(Block log) {
        return new TextureMapping().put(TextureSlot.SIDE, getBlockTexture(log)).put(TextureSlot.END, getBlockTexture(log, "_top"));
    }

    public static TextureMapping cubeBottomTopWithWall(Block block) {
        Material side = getBlockTexture(block);
        return new TextureMapping().put(TextureSlot.SIDE, side).put(TextureSlot.WALL, side)
                .put(TextureSlot.TOP, getBlockTexture(block, "_top")).put(TextureSlot.BOTTOM, getBlockTexture(block, "_bottom"));
    }

    public static Material getBlockTexture(Block block) { return getBlockTexture(block, ""); }

    public static Material getBlockTexture(Block block, String suffix) {
        return new Material(BuiltInRegistries.BLOCK.getKey(block).withPath(path -> "block/" + path + suffix));
    }

    public static Material getItemTexture(Item item) {
        return new Material(BuiltInRegistries.ITEM.getKey(item).withPath(path -> "item/" + path));
    }
}
