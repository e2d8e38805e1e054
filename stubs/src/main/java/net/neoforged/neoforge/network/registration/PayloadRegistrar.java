// Stand-in for NeoForge's PayloadRegistrar, over standin.Network.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import standin.Network;

public final class PayloadRegistrar {
    /**
     * Returns this unchanged, so it has no effect; NeoForge's returns a copy whose payloads are
     * optional.
     */
    public PayloadRegistrar optional() { return this; }

    public <T extends class_8710> PayloadRegistrar playToServer(class_8710.class_9154<T> type, class_9139<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        return register(Network.SERVER, type, codec, handler);
    }

    public <T extends class_8710> PayloadRegistrar playToClient(class_8710.class_9154<T> type, class_9139<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        return register(Network.CLIENT, type, codec, handler);
    }

    private <T extends class_8710> PayloadRegistrar register(Network side, class_8710.class_9154<T> type, class_9139<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        side.codec(type, codec);
        side.receiver(type, (payload, player) -> handler.handle(payload, () -> player));
        return this;
    }
}
