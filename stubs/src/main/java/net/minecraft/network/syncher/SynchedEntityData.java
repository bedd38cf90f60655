// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/**
 * defineId ignores the owner class and gives accessors no numeric id, so values are matched by
 * accessor identity.
 */
public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) {
        this.values = values;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor)) throw new IllegalArgumentException("Data not defined");
        return (T) values.get(accessor);
    }

    /**
     * Only stores the value; unlike the game, nothing is marked dirty or sent to clients.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        if (!values.containsKey(accessor)) throw new IllegalArgumentException("Data not defined");
        values.put(accessor, value);
    }

    public static class Builder {
        private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

        public <T> void define(EntityDataAccessor<T> accessor, T value) {
            values.put(accessor, value);
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(values);
        }
    }
}
