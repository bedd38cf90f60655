// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.client.model.object.boat;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class BoatModel {
    public static LayerDefinition createBoatModel() {
        return new LayerDefinition();
    }

    public static LayerDefinition createChestBoatModel() {
        return new LayerDefinition();
    }
}
