// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class BoatItem extends Item {
    public BoatItem(EntityType<?> entityType, Properties properties) {
        super(properties);
    }
}
