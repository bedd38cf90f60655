// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    boolean isBound();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key) { this.key = key; }

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return value;
        }

        public boolean isBound() { return value != null; }

        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

        public void bindValue(T value) {
            if (this.value != null && this.value != value) throw new IllegalStateException("Value already bound for " + key);
            this.value = value;
        }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
