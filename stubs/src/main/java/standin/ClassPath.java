// Stand-in part shared by the loaders and the game: reads every copy of a resource on the class
// path, the way they read mod descriptors, language files and tags from all mods at once.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClassPath {
    private ClassPath() {}

    /** The text of every copy of the resource. */
    public static List<String> texts(String path) {
        List<String> texts = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources(path))) {
                try (InputStream in = url.openStream()) {
                    texts.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texts;
    }

    /** Every copy of the resource, read as a JSON object. */
    public static List<JsonObject> json(String path) {
        return texts(path).stream().map(text -> JsonParser.parseString(text).getAsJsonObject()).toList();
    }
}
