// Stand-in for Minecraft's WorldChunk (intermediary class_2818): block states, block entities and
// the loaders' attachments (Fabric's attachment target, NeoForge's data holder).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_2818 extends class_2791 {
    final Map<Long, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private Map<standin.Attachment<?>, Object> attachments = new HashMap<>();

    public class_2818(class_1923 pos) { super(pos); }

    public Map<class_2338, class_2586> method_12214() { return blockEntities; }

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(net.fabricmc.fabric.api.attachment.v1.AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> type.create());
    }
    public boolean hasAttached(net.fabricmc.fabric.api.attachment.v1.AttachmentType<?> type) { return attachments.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<net.neoforged.neoforge.attachment.AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> type.get().create());
    }
    public <T> boolean hasData(Supplier<net.neoforged.neoforge.attachment.AttachmentType<T>> type) {
        return attachments.containsKey(type.get());
    }

    /** Saves the chunk and loads it again: attachments come back through their codecs, or not at all. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void reload() {
        Map<standin.Attachment<?>, Object> loaded = new HashMap<>();
        attachments.forEach((type, value) -> {
            Object saved = ((standin.Attachment) type).save(value);
            if (saved != null) loaded.put(type, type.load(saved));
        });
        attachments = loaded;
        method_12008(false);
    }
}
