// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {}

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    // Runs every bootstrap in order; a key asked for with getOrThrow may be registered by a later
    // bootstrap. Keys of the built registries still unbound at the end make this throw, unless they
    // are vanilla's (minecraft:), which the stand-in holds no data for.
    public HolderLookup.Provider build() {
        // Takes no registry access, unlike Minecraft's build, which is given one.
        Built built = new Built();
        for (Entry<?> e : entries) built.own.putIfAbsent(e.key, new Lookup<>(e.key, true));
        for (Entry<?> e : entries) run(built, e);
        for (Lookup<?> l : built.own.values()) l.close();
        return built;
    }

    @SuppressWarnings("unchecked")
    private static <T> void run(Built built, Entry<T> e) {
        Lookup<T> target = (Lookup<T>) built.own.get(e.key);
        e.bootstrap.run(new BootstrapContext<>() {
            public Holder.Reference<T> register(ResourceKey<T> key, T value) { return target.register(key, value); }

            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) { return built.<S>lookupOrThrow(registryKey); }
        });
    }

    private static final class Lookup<T> implements HolderLookup.RegistryLookup<T> {
        private final ResourceKey<? extends Registry<? extends T>> key;
        private final boolean own;
        private boolean closed;
        private final Map<ResourceKey<T>, Holder.Reference<T>> refs = new HashMap<>();
        private final List<Holder.Reference<T>> registered = new ArrayList<>();

        Lookup(ResourceKey<? extends Registry<? extends T>> key, boolean own) {
            this.key = key;
            this.own = own;
        }

        Holder.Reference<T> register(ResourceKey<T> k, T value) {
            if (closed) throw new IllegalStateException("Registry " + key.identifier() + " is already built");
            Holder.Reference<T> ref = refs.computeIfAbsent(k, Holder.Reference::new);
            if (ref.isBound()) throw new IllegalStateException("Duplicate registration for " + k);
            ref.bindValue(value);
            registered.add(ref);
            return ref;
        }

        void close() {
            closed = true;
            List<ResourceKey<T>> missing = refs.values().stream().filter(r -> !r.isBound() && !vanilla(r.key())).map(Holder.Reference::key).toList();
            if (!missing.isEmpty()) throw new IllegalStateException("Unbound values in registry " + key.identifier() + ": " + missing);
        }

        // A registry outside the set holds only vanilla's keys, as unbound holders.
        public Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
            boolean open = own ? !closed : vanilla(k);
            Holder.Reference<T> ref = open ? refs.computeIfAbsent(k, Holder.Reference::new) : refs.get(k);
            return Optional.ofNullable(ref);
        }

        public Stream<Holder.Reference<T>> listElements() { return registered.stream(); }

        private static boolean vanilla(ResourceKey<?> k) { return k.identifier().getNamespace().equals("minecraft"); }
    }

    private static final class Built implements HolderLookup.Provider {
        final Map<ResourceKey<?>, Lookup<?>> own = new LinkedHashMap<>();
        final Map<ResourceKey<?>, Lookup<?>> outside = new HashMap<>();

        public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
            List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>();
            for (Lookup<?> l : own.values()) keys.add(l.key);
            return keys.stream();
        }

        // Registries outside the set: the built-in one, else a lookup of vanilla's keys, unbound
        // (the stand-in has no vanilla datapack content).
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            // Never throws, whatever the name: Minecraft's provider throws for a registry it does
            // not hold, while an unknown key here gets a fresh lookup that hands out unbound
            // holders for minecraft: keys and empty results for others.
            Lookup<?> l = own.get(registryKey);
            if (l != null) return (HolderLookup.RegistryLookup<T>) l;
            Registry<?> builtIn = BuiltInRegistries.byKey(registryKey);
            if (builtIn != null) return (HolderLookup.RegistryLookup<T>) builtIn;
            return (HolderLookup.RegistryLookup<T>) outside.computeIfAbsent(registryKey, k -> new Lookup(registryKey, false));
        }
    }
}
