/*
 * Declares a one-field network message whose id is open_pack in the pokework namespace. Its codec
 * maps the UUID codec through the constructor for reading and the accessor for writing, and the
 * override reports TYPE as its id.
 */
package com.quanetia.pokework.net;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenPack(UUID pokemon) implements class_8710 {
    public static final class_8710.class_9154<OpenPack> TYPE = new class_8710.class_9154<>(class_2960.method_60655("pokework", "open_pack"));
    public static final class_9139<ByteBuf, OpenPack> STREAM_CODEC =
            class_4844.field_48453.method_56432(
                    OpenPack::new,
                    OpenPack::pokemon
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
