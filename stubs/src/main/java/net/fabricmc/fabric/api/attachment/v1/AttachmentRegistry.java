// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class AttachmentRegistry {
    private AttachmentRegistry() {}

    public static <A> Builder<A> builder() { return new Builder<>(); }

    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;

        public Builder<A> persistent(Codec<A> codec) { this.codec = codec; return this; }

        public Builder<A> initializer(Supplier<A> initializer) { this.initializer = initializer; return this; }

        /**
         * The id is ignored here; Fabric API registers the type under it.
         */
        public AttachmentType<A> buildAndRegister(class_2960 id) { return new AttachmentType<>(initializer, codec); }
    }
}
