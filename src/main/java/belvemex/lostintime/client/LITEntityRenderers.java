/*
 * Client-only subscriber that registers boat model layers and entity renderers. First, layer
 * definitions are registered for each wood set. Then the renderer pass binds each recorded
 * extinct-entity type to a GeckoLib-based renderer, and each wood set's boat and chest boat types
 * to vanilla boat renderers that point at those same layers. Both events build layer locations
 * through the same helpers, so the names match.
 */
package belvemex.lostintime.client;

import belvemex.lostintime.LostInTime;
import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.object.boat.BoatModel;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = LostInTime.ID, value = Dist.CLIENT)
public class LITEntityRenderers {
    @SubscribeEvent
    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Two layers per wood set, plain and chest boat. The renderer registration below must
        // resolve exactly these locations.
        for (LITWoodSet woodSet : LITWoodSet.all()) {
            event.registerLayerDefinition(boatLayer(woodSet), BoatModel::createBoatModel);
            event.registerLayerDefinition(chestBoatLayer(woodSet), BoatModel::createChestBoatModel);
        }
    }

    @SubscribeEvent
    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Iterates whatever ExtinctEntityProperties has recorded. An extinct entity type missing
        // from that list gets no renderer from this method.
        for (ExtinctEntityProperties<?> entry : ExtinctEntityProperties.getRegistered()) {
            register(event, entry);
        }

        for (LITWoodSet woodSet : LITWoodSet.all()) {
            // The lambda captures woodSet, so each factory builds the layer location for its own
            // set when the context is supplied.
            event.registerEntityRenderer(woodSet.boat().get(), ctx -> new BoatRenderer(ctx, boatLayer(woodSet)));
            event.registerEntityRenderer(woodSet.chestBoat().get(), ctx -> new BoatRenderer(ctx, chestBoatLayer(woodSet)));
        }
    }

    /**
     * The generic helper keeps one type argument shared by the entity type and its properties,
     * which the renderer constructor requires.
     */
    private static <T extends ExtinctEntity> void register(EntityRenderersEvent.RegisterRenderers event, ExtinctEntityProperties<T> entry){
        event.registerEntityRenderer(entry.getType(), (ctx) -> new LITGeckoRenderer<>(ctx, entry.getType(), entry));
    }

    /**
     * Example: a set whose name() is "example" gives the location lostintime:boat/example with
     * layer name main.
     */
    private static ModelLayerLocation boatLayer(LITWoodSet woodSet) {
        return layer("boat/" + woodSet.name());
    }

    private static ModelLayerLocation chestBoatLayer(LITWoodSet woodSet) {
        return layer("chest_boat/" + woodSet.name());
    }

    /**
     * Every layer here uses the mod namespace and the layer name main.
     */
    private static ModelLayerLocation layer(String path) {
        return new ModelLayerLocation(Identifier.fromNamespaceAndPath(LostInTime.ID, path), "main");
    }
}
