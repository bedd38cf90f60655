// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.level.block.Block;

public class BlockEntityType<T> {
    private final Set<Block> validBlocks;

    public BlockEntityType(Set<Block> validBlocks) {
        this.validBlocks = new LinkedHashSet<>(validBlocks);
    }

    public Set<Block> getValidBlocks() {
        return validBlocks;
    }
}
