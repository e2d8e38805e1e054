// Stand-in for FML's loading: for each META-INF/neoforge.mods.toml on the class path (its mixin
// configs are applied by standin.MixinAgent before any game class loads), finds the class marked
// @Mod with that id beside it, constructs it with the mod bus, then posts the registration events
// on the mod bus.
package net.neoforged.fml.loading;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.class_5250;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class FMLLoader {
    private static final String TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    private static boolean launched;

    private FMLLoader() {}

    public static synchronized void launch(Dist dist) throws Exception {
        if (launched) return;
        launched = true;
        FMLEnvironment.dist = dist;
        class_5250.NAMESPACES.add("minecraft");
        for (URL url : Collections.list(ClassLoader.getSystemResources(TOML))) {
            Matcher id;
            try (var in = url.openStream()) {
                id = MOD_ID.matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
            if (!id.find()) continue;
            class_5250.NAMESPACES.add(id.group(1));
            IEventBus modBus = BusBuilder.builder().build();
            modClass(url, id.group(1)).getConstructor(IEventBus.class).newInstance(modBus);
            modBus.post(new RegisterEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
        }
    }

    /** The class beside the descriptor that is marked @Mod with this id. */
    private static Class<?> modClass(URL descriptor, String id) throws Exception {
        String s = descriptor.toString();
        URI root = URI.create(s.substring(0, s.length() - TOML.length()));
        Path base = root.getScheme().equals("jar") ? FileSystems.newFileSystem(root, Map.of()).getPath("/") : Path.of(root);
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(base)) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            if (!new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
            String name = base.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
            Mod mod = Class.forName(name).getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) return Class.forName(name);
        }
        throw new IllegalStateException("no @Mod(\"" + id + "\") beside " + descriptor);
    }
}
