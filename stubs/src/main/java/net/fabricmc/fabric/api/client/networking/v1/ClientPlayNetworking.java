// Stand-in for Fabric API's ClientPlayNetworking, over standin.Network.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_746;
import net.minecraft.class_8710;
import standin.Network;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    /**
     * Returns nothing here; Fabric API returns false when the type already has a global receiver.
     */
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        Network.CLIENT.receiver(type, (payload, player) -> handler.receive(payload, new Context((class_746) player)));
    }

    public static void send(class_8710 payload) { Network.toServer(payload); }

    public static boolean canSend(class_8710.class_9154<?> type) {
        var connection = net.minecraft.class_310.method_1551().method_1562();
        return connection != null && connection.hasChannel(type);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_746 player) {
    }
}
