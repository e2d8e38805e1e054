// Stand-in for Fabric API's PayloadTypeRegistry: client-to-server codecs serve the server side,
// server-to-client ones the client side.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import standin.Network;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(Network.SERVER), S2C = new PayloadTypeRegistry(Network.CLIENT);

    private final Network receiving;

    private PayloadTypeRegistry(Network receiving) { this.receiving = receiving; }

    public static PayloadTypeRegistry playC2S() { return C2S; }

    public static PayloadTypeRegistry playS2C() { return S2C; }

    /**
     * Returns nothing, where Fabric's register returns the registered type and codec.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super ByteBuf, T> codec) {
        receiving.codec(type, codec);
    }
}
