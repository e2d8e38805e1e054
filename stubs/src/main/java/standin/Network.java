// Stand-in for the game's connection between the one client and the server: a payload is encoded
// with the codec registered for its type into a netty buffer, decoded on the other side and handed
// to the receiver registered there, with the player it concerns.
package standin;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class Network {
    /** What the server receives, and what the client receives. */
    public static final Network SERVER = new Network(), CLIENT = new Network();

    private final Map<class_8710.class_9154<?>, net.minecraft.class_9139<? super ByteBuf, ?>> codecs = new HashMap<>();
    private final Map<class_8710.class_9154<?>, BiConsumer<Object, class_1657>> receivers = new HashMap<>();

    private Network() {}

    public <T extends class_8710> void codec(class_8710.class_9154<T> type, net.minecraft.class_9139<? super ByteBuf, T> codec) {
        if (codecs.putIfAbsent(type, codec) != null) throw new IllegalArgumentException("payload type registered twice: " + type);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> void receiver(class_8710.class_9154<T> type, BiConsumer<T, class_1657> receiver) {
        receivers.put(type, (payload, player) -> receiver.accept((T) payload, player));
    }

    /** Whether this side takes payloads of the type. */
    public boolean has(class_8710.class_9154<?> type) { return receivers.containsKey(type); }

    @SuppressWarnings("unchecked")
    private void deliver(class_8710 payload, class_1657 player) {
        var codec = (net.minecraft.class_9139<ByteBuf, Object>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalStateException("no codec registered for " + payload.method_56479());
        ByteBuf buf = Unpooled.buffer();
        codec.encode(buf, payload);
        Object received = codec.decode(buf);
        BiConsumer<Object, class_1657> receiver = receivers.get(payload.method_56479());
        if (receiver != null && player != null) receiver.accept(received, player);
    }

    /** From the client to the server, as the client's player. */
    public static void toServer(class_8710 payload) {
        var client = class_310.method_1551().field_1724;
        if (client != null) SERVER.deliver(payload, MinecraftServer.running().player(client.method_5667()));
    }

    /** From the server to the client, when that client is the player's. */
    public static void toClient(class_3222 player, class_8710 payload) {
        var client = class_310.method_1551().field_1724;
        if (client != null && client.method_5667().equals(player.method_5667())) CLIENT.deliver(payload, client);
    }
}
