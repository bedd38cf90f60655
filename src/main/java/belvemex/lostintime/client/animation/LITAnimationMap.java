/*
 * Static registry of client animators keyed by entity type identifier. Its helpers look up an
 * entity's animator to tick it or to pass it on removal. Null entities and types with no
 * registered animator are ignored by every helper.
 */
package belvemex.lostintime.client.animation;

import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public class LITAnimationMap {
    /**
     * Keys are in the lostintime namespace. One animator instance serves every entity of its type.
     */
    private static final Map<Identifier, LITClientAnimator> CLIENT_ANIMATORS = new ConcurrentHashMap<>();

    public static void register(String name, LITClientAnimator animator) {
        // putIfAbsent keeps the first animator registered under a name and ignores later ones for
        // the same name.
        CLIENT_ANIMATORS.putIfAbsent(Identifier.fromNamespaceAndPath("lostintime", name), animator);
    }

    public static @Nullable LITClientAnimator get(@Nullable ExtinctEntity base) {
        // Lookup goes through the entity type's registry key, so a registered name must equal that
        // type's path, as in lostintime:allosaurus.
        return base == null ? null : CLIENT_ANIMATORS.get(BuiltInRegistries.ENTITY_TYPE.getKey(base.getType()));
    }

    public static void tick(@Nullable ExtinctEntity base) {
        if (base == null) {
            return;
        }
        LITClientAnimator animator = get(base);
        if (animator != null) {
            animator.clientTick(base);
        }
    }

    public static void remove(@Nullable ExtinctEntity base) {
        if (base == null) {
            return;
        }
        LITClientAnimator animator = get(base);
        if (animator != null) {
            // Hands the entity to its type's shared animator, so the animator can drop anything it
            // holds for that entity.
            animator.remove(base);
        }
    }
}
