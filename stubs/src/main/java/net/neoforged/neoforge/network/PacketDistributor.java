// Stand-in for NeoForge's PacketDistributor, over standin.Network.
package net.neoforged.neoforge.network;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import standin.Network;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToServer(class_8710 payload) { Network.toServer(payload); }

    public static void sendToPlayer(class_3222 player, class_8710 payload) { Network.toClient(player, payload); }
}
