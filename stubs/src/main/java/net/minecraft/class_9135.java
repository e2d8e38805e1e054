// Stand-in for Minecraft's PacketCodecs (intermediary class_9135).
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public final class class_9135 {
    /**
     * Writes an int length prefix, where Minecraft writes a VarInt.
     */
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.of(
            (buf, s) -> {
                byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                buf.writeInt(bytes.length).writeBytes(bytes);
            },
            buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());

    private class_9135() {}
}
