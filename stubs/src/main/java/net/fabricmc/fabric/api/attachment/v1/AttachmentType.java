// Stand-in for Fabric API's AttachmentType: made by its initializer, saved with the chunk through
// its codec when persistent.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public final class AttachmentType<A> implements standin.Attachment<A> {
    private final Supplier<A> initializer;
    private final Codec<A> codec;

    AttachmentType(Supplier<A> initializer, Codec<A> codec) {
        this.initializer = initializer;
        this.codec = codec;
    }

    @Override public A create() { return initializer.get(); }
    @Override public Object save(A value) { return codec == null ? null : codec.encode(value); }
    @Override public A load(Object saved) { return codec.decode(saved); }
}
