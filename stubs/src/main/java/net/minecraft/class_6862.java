// Stand-in for Minecraft's TagKey (intermediary class_6862). Block tags are read the way data packs
// define them: every data/NS/tags/block/PATH.json on the class path, "#" entries naming other tags.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_2960 registry, class_2960 id) {
    private static final Map<class_2960, Set<class_2960>> BLOCK_TAGS = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry.method_29177(), id);
    }

    /** Whether the entry with this id is in the tag. */
    public boolean contains(class_2960 entry) { return members(id).contains(entry); }

    private static Set<class_2960> members(class_2960 tag) {
        Set<class_2960> known = BLOCK_TAGS.get(tag);
        if (known != null) return known;
        Set<class_2960> members = new HashSet<>();
        String path = "data/" + tag.namespace() + "/tags/block/" + tag.path() + ".json";
        for (JsonObject json : standin.ClassPath.json(path)) {
            if (json.has("replace") && json.get("replace").getAsBoolean()) members.clear();
            for (JsonElement value : json.getAsJsonArray("values")) {
                String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (entry.startsWith("#")) members.addAll(members(class_2960.parse(entry.substring(1))));
                else members.add(class_2960.parse(entry));
            }
        }
        BLOCK_TAGS.put(tag, members);
        return members;
    }
}
