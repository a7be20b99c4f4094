// Stand-in for the host's API, not the real thing.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Not an API of the real loader: starts one mod the way NeoForge does at start-up. */
public final class ModLoader {
    public static void load(Class<?> modClass, Dist dist) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!declaredModIds(modClass.getClassLoader()).contains(modId)) {
            throw new IllegalStateException("Mod " + modId + " is not declared in META-INF/neoforge.mods.toml");
        }
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());

        Path source = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (String name : classNames(source)) {
            Class<?> type = Class.forName(name, false, modClass.getClassLoader());
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Every matching class goes to the game bus; the annotation here has no bus choice,
            // unlike NeoForge's, where a class can be sent to the mod bus.
            if (subscriber != null && List.of(subscriber.value()).contains(dist)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                NeoForge.EVENT_BUS.register(type);
            }
        }

        // RegisterEvent fires for only these four registries, in this order, while NeoForge fires
        // it for every registry.
        modBus.post(new RegisterEvent(BuiltInRegistries.ARMOR_MATERIAL));
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
    }

    /** The modId of each [[mods]] entry of every mods.toml on the class path. */
    private static Set<String> declaredModIds(ClassLoader loader) throws IOException {
        Set<String> ids = new HashSet<>();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = url.openStream()) {
                String section = "";
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    line = line.strip();
                    if (line.startsWith("[")) {
                        section = line;
                    } else if (section.equals("[[mods]]") && line.matches("modId\\s*=\\s*\".*\"")) {
                        // Only a bare modId = "..." line under [[mods]] counts here; NeoForge
                        // parses the file as TOML.
                        ids.add(line.substring(line.indexOf('"') + 1, line.length() - 1));
                    }
                }
            }
        }
        return ids;
    }

    private static List<String> classNames(Path source) throws IOException {
        try (FileSystem jar = Files.isDirectory(source) ? null : FileSystems.newFileSystem(source)) {
            Path root = jar == null ? source : jar.getPath("/");
            try (Stream<Path> files = Files.walk(root)) {
                return files.map(file -> root.relativize(file).toString())
                        .filter(name -> name.endsWith(".class"))
                        .map(name -> name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."))
                        .toList();
            }
        }
    }
}
