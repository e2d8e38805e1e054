// Stand-in loader part: a Java agent that applies the mods' mixin configs with the real Mixin library.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Started with {@code -javaagent}: boots Mixin on {@link MixinStandInService}, adds the mixin configs that the
 * class path's {@code fabric.mod.json} and {@code META-INF/neoforge.mods.toml} files declare, and passes every
 * class the application class loader defines through Mixin's transformer.
 */
public final class MixinAgent implements ClassFileTransformer {

    private static final String[] SKIPPED_PACKAGES = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.", "com.google.",
        "kotlin.", "it.unimi.", "io.netty.", "org.slf4j.", "org.apache.", "org.junit.", "org.opentest4j.",
        "org.apiguardian.", "org.jetbrains.", "net.jodah.", "net.neoforged.bus."
    };
    private static final Pattern TOML_CONFIG = Pattern.compile("config\\s*=\\s*[\"']([^\"']+)[\"']");
    /** Returned instead of a class whose transformation failed: its illegal name makes the JVM refuse it. */
    private static final byte[] REFUSED = refusedClass();

    private final IMixinTransformer transformer;
    private final ClassLoader appLoader = ClassLoader.getSystemClassLoader();
    private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

    private MixinAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        MixinStandInService service = (MixinStandInService) MixinService.getService();
        // Always the server side, even when Host also runs a client; Fabric Loader and FML set the
        // side the game runs as.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        for (String config : findConfigs()) {
            Mixins.addConfiguration(config);
        }
        service.enterDefaultPhase();
        instrumentation.addTransformer(new MixinAgent(service.createTransformer()));
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        if (loader != appLoader || className == null || redefined != null || busy.get()) {
            return null;
        }
        String name = className.replace('/', '.');
        for (String prefix : SKIPPED_PACKAGES) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        busy.set(true);
        try {
            byte[] result = transformer.transformClassBytes(name, name, bytes);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            System.err.println("MixinAgent: refusing to load " + name + " because Mixin failed on it:");
            t.printStackTrace();
            return REFUSED;
        } finally {
            busy.set(false);
        }
    }

    private static byte[] refusedClass() {
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, "Refused by Mixin, see the error above.", null,
                "java/lang/Object", null);
        return writer.toByteArray();
    }

    private static Set<String> findConfigs() {
        Set<String> configs = new LinkedHashSet<>();
        for (JsonObject mod : ClassPath.json("fabric.mod.json")) {
            JsonElement mixins = mod.get("mixins");
            if (mixins == null) {
                continue;
            }
            for (JsonElement entry : mixins.getAsJsonArray()) {
                if (entry.isJsonPrimitive()) {
                    configs.add(entry.getAsString());
                    continue;
                }
                JsonObject object = entry.getAsJsonObject();
                JsonElement environment = object.get("environment");
                // The stand-in runs as a server, so client-only configs are left out.
                if (environment == null || !environment.getAsString().equals("client")) {
                    configs.add(object.get("config").getAsString());
                }
            }
        }
        for (String toml : ClassPath.texts("META-INF/neoforge.mods.toml")) {
            boolean inMixins = false;
            // Scans line by line, so a config in an inline table or split across lines is missed,
            // where FML parses the whole TOML file.
            for (String line : toml.split("\\R")) {
                line = line.strip();
                if (line.startsWith("[")) {
                    inMixins = line.replace(" ", "").startsWith("[[mixins]]");
                    continue;
                }
                Matcher matcher = TOML_CONFIG.matcher(line);
                if (inMixins && matcher.lookingAt()) {
                    configs.add(matcher.group(1));
                }
            }
        }
        return configs;
    }
}
