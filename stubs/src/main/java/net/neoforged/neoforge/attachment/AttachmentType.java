// Stand-in for NeoForge's AttachmentType: made by its default supplier, saved with the chunk
// through its codec when it should be.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class AttachmentType<T> implements standin.Attachment<T> {
    private final Supplier<T> defaultValue;
    private final Codec<T> codec;
    private final Predicate<? super T> shouldSerialize;

    private AttachmentType(Builder<T> builder) {
        defaultValue = builder.defaultValue;
        codec = builder.codec;
        shouldSerialize = builder.shouldSerialize;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

    @Override public T create() { return defaultValue.get(); }
    @Override public Object save(T value) { return codec != null && shouldSerialize.test(value) ? codec.encode(value) : null; }
    @Override public T load(Object saved) { return codec.decode(saved); }

    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private Codec<T> codec;
        private Predicate<? super T> shouldSerialize;

        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

        public Builder<T> serialize(Codec<T> codec, Predicate<? super T> shouldSerialize) {
            this.codec = codec;
            this.shouldSerialize = shouldSerialize;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
