// Stand-in for Fabric API's ServerPlayNetworking, over standin.Network.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import standin.Network;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        Network.SERVER.receiver(type, (payload, player) -> handler.receive(payload, new Context((class_3222) player)));
    }

    public static void send(class_3222 player, class_8710 payload) { Network.toClient(player, payload); }

    /**
     * Answers from Network.CLIENT alone and ignores the player, unlike Fabric, which checks the
     * channels that player's client declared.
     */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) { return Network.CLIENT.has(type); }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
