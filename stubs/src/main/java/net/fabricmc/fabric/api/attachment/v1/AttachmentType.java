// Stand-in for Fabric API's AttachmentType: made by its initializer, saved with the chunk through
// its codec when persistent.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class AttachmentType<A> implements standin.Attachment<A> {
    private final class_2960 id;
    private final Supplier<A> initializer;
    private final Codec<A> codec;

    AttachmentType(class_2960 id, Supplier<A> initializer, Codec<A> codec) {
        this.id = id;
        this.initializer = initializer;
        this.codec = codec;
    }

    public class_2960 identifier() { return id; }
    @Override public A create() { return initializer.get(); }
    @Override public Object save(A value) { return codec == null ? null : codec.encode(value); }
    @Override public A load(Object saved) { return codec.decode(saved); }
}
