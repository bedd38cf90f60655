/*
 * Client-only subscriber that connects the animators to the game. At client setup it fills
 * LITAnimationMap with one animator per entity name. After that, each client-side tick of an
 * extinct entity advances that entity's animator, and an extinct entity leaving a client level is
 * passed to its animator's remove.
 */
package belvemex.lostintime.client.animation;

import belvemex.lostintime.LostInTime;
import belvemex.lostintime.client.animation.entity.AspirAnimator;
import belvemex.lostintime.client.animation.entity.BaseFlyingAnimator;
import belvemex.lostintime.client.animation.entity.BishanopAnimator;
import belvemex.lostintime.client.animation.entity.HerbivoreClientAnimations;
import belvemex.lostintime.client.animation.entity.IchtyAnimator;
import belvemex.lostintime.client.animation.entity.SauropodClientAnimations;
import belvemex.lostintime.client.animation.entity.SingleNeckClientAnimations;
import belvemex.lostintime.client.animation.entity.SmallFlyingAnimator;
import belvemex.lostintime.client.animation.entity.TheropodClientAnimations;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = LostInTime.ID, value = Dist.CLIENT)
public class LITClientAnimations {
    @SubscribeEvent
    private static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers registration until the loader runs queued setup work, instead of
        // running it on the thread that dispatches the event.
        event.enqueueWork(() -> {
            // Each call creates its own animator, so species that share an animator class still
            // get separate instances. Names must match entity type paths for lookup to succeed,
            // and a repeated name keeps only the first animator.
            LITAnimationMap.register("agilisaurus", new TheropodClientAnimations());
            LITAnimationMap.register("allosaurus", new TheropodClientAnimations());
            LITAnimationMap.register("apatosaurus", new SauropodClientAnimations());
            LITAnimationMap.register("aspidorhynchus", new AspirAnimator());
            LITAnimationMap.register("bishanopliosaurus", new BishanopAnimator());
            LITAnimationMap.register("caturus", new IchtyAnimator());
            LITAnimationMap.register("ceratodus", new IchtyAnimator());
            LITAnimationMap.register("dilophosaurus", new TheropodClientAnimations());
            LITAnimationMap.register("dimorphodon", new SmallFlyingAnimator());
            LITAnimationMap.register("dryosaurus", new TheropodClientAnimations());
            LITAnimationMap.register("gargoyleosaurus", new TheropodClientAnimations());
            LITAnimationMap.register("gyrodus", new IchtyAnimator());
            LITAnimationMap.register("hatzegopteryx", new BaseFlyingAnimator());
            LITAnimationMap.register("ichthyosaurus", new IchtyAnimator());
            LITAnimationMap.register("camptosaurus", new HerbivoreClientAnimations());
            LITAnimationMap.register("mamenchisaurus", new SauropodClientAnimations());
            LITAnimationMap.register("mymoorapelta", new SingleNeckClientAnimations());
            LITAnimationMap.register("nanosaurus", new TheropodClientAnimations());
            LITAnimationMap.register("tanycolagreus", new TheropodClientAnimations());
            LITAnimationMap.register("rhamphorhynchus", new SmallFlyingAnimator());
            LITAnimationMap.register("torvosaurus", new TheropodClientAnimations());
            LITAnimationMap.register("xiaosaurus", new TheropodClientAnimations());
            LITAnimationMap.register("yangchuanosaurus", new TheropodClientAnimations());
        });
    }

    @SubscribeEvent
    private static void onEntityTick(EntityTickEvent.Post event) {
        // The Post event runs after the entity's tick, so the animator sees this tick's state. The
        // client-side check keeps server entities from reaching render-only animators.
        if (event.getEntity() instanceof ExtinctEntity animal && animal.level().isClientSide()) {
            LITAnimationMap.tick(animal);
        }
    }

    @SubscribeEvent
    private static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        // The client-level check keeps server-side removals away from client animators. Without
        // this hook, an animator is never told that an entity has left.
        if (event.getEntity() instanceof ExtinctEntity animal && event.getLevel().isClientSide()) {
            LITAnimationMap.remove(animal);
        }
    }
}
