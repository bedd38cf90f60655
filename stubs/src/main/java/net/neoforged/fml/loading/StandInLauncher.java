// Stand-in for NeoForge (host): the loader's part for one mod, and the start (client, server, data <folder>).
package net.neoforged.fml.loading;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    public record Loaded(Dist dist, String modId, Object mod, IEventBus modBus, List<Class<?>> subscribers,
                         EntityRenderersEvent.RegisterRenderers renderers,
                         EntityRenderersEvent.RegisterLayerDefinitions layers,
                         RegisterColorHandlersEvent.BlockTintSources tints) {
    }

    private static Loaded loaded;

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "client";
        Loaded l = switch (mode) {
            case "client" -> start(Dist.CLIENT);
            case "server" -> start(Dist.DEDICATED_SERVER);
            case "data" -> runData(Path.of(args.length > 1 ? args[1] : "generated"));
            default -> throw new IllegalArgumentException("usage: client | server | data <folder>");
        };
        System.out.println("Started " + l.modId() + " as " + (mode.equals("data") ? "data run" : l.dist()));
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(l.modId())).count();
            if (count > 0) System.out.println("  " + registry.key().identifier().getPath() + ": " + count);
        }
        System.out.println("  event subscribers: " + l.subscribers().size());
        if (l.dist() == Dist.CLIENT) {
            System.out.println("  entity renderers: " + l.renderers().getRenderers().size());
            System.out.println("  layer definitions: " + l.layers().getLayerDefinitions().size());
            System.out.println("  block tints: " + l.tints().getTintSources().size());
        }
        if (mode.equals("data")) System.out.println("  data written to " + Path.of(args.length > 1 ? args[1] : "generated").toAbsolutePath());
    }

    /** Starts the mod once per JVM, as the game would: construct, registry events, setup events. */
    public static synchronized Loaded start(Dist dist) throws Exception {
        if (loaded != null) {
            if (loaded.dist() != dist) throw new IllegalStateException("already started as " + loaded.dist());
            return loaded;
        }
        BuiltInRegistries.bootstrap();
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        List<Path> roots = modRoots();
        for (Class<?> c : modClasses(roots)) {
            // If several classes carry @Mod, the last one walked wins and only that one is built,
            // whereas the game's loader builds every mod it finds.
            if (c.isAnnotationPresent(Mod.class)) modClass = c;
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(dist)) subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("no @Mod class found");
        String modId = modClass.getAnnotation(Mod.class).value();
        // Only a public (IEventBus, ModContainer) constructor is looked up, while NeoForge also
        // accepts other parameter sets, such as one that takes a Dist.
        Object mod = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId, modBus));
        for (Class<?> c : subscribers) addListeners(c, modBus);

        for (Registry<?> registry : BuiltInRegistries.registries()) modBus.post(new RegisterEvent(registry.key()));
        // The tags the mods ship, bound as the game binds a data pack's.
        for (Path root : roots) {
            // Tags are read only for blocks, items and entity types, whereas the game loads the
            // tags of every registry from data packs.
            for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE)) registry.loadTagsFrom(root);
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new BlockEntityTypeAddBlocksEvent());
        EntityRenderersEvent.RegisterRenderers renderers = null;
        EntityRenderersEvent.RegisterLayerDefinitions layers = null;
        RegisterColorHandlersEvent.BlockTintSources tints = null;
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            tints = modBus.post(new RegisterColorHandlersEvent.BlockTintSources());
            layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        loaded = new Loaded(dist, modId, mod, modBus, Collections.unmodifiableList(subscribers), renderers, layers, tints);
        return loaded;
    }

    /** A data run: starts as a client, posts GatherDataEvent.Client and runs every provider into the folder. */
    public static Loaded runData(Path output) throws Exception {
        Loaded l = start(Dist.CLIENT);
        GatherDataEvent.Client event = l.modBus().post(new GatherDataEvent.Client(output));
        event.runProviders();
        return l;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addListeners(Class<?> c, IEventBus modBus) {
        for (Method m : c.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            Class type = m.getParameterTypes()[0];
            m.setAccessible(true);
            IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(type, e -> {
                try {
                    m.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new RuntimeException(ex.getCause() != null ? ex.getCause() : ex);
                }
            });
        }
    }

    /** The root of every mod on the class path: each folder or jar that holds META-INF/neoforge.mods.toml. */
    private static List<Path> modRoots() throws IOException, URISyntaxException {
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            if (url.getProtocol().equals("jar")) {
                roots.add(FileSystems.newFileSystem(Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())).getPath("/"));
            } else {
                roots.add(Path.of(url.toURI()).getParent().getParent());
            }
        }
        return roots;
    }

    /** The classes of the mod roots, less the host's packages. */
    private static List<Class<?>> modClasses(List<Path> roots) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.toList()) {
                    String name = root.relativize(p).toString().replace('\\', '/');
                    if (!name.endsWith(".class") || name.startsWith("net/minecraft/") || name.startsWith("net/neoforged/")
                            || name.startsWith("com/geckolib/") || name.startsWith("com/mojang/") || name.contains("module-info")) continue;
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, StandInLauncher.class.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
