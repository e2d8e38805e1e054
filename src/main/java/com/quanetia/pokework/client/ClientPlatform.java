package com.quanetia.pokework.client;

import net.minecraft.class_8710;

/** The small set of client-platform calls, as a seam. */
public interface ClientPlatform {
    ClientPlatform[] HOLDER = new ClientPlatform[1];

    static ClientPlatform get() { return HOLDER[0]; }

    void sendToServer(class_8710 payload);

    boolean serverAccepts(class_8710.class_9154<?> id);
}
