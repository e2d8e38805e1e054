// Stand-in for Minecraft's ClientWorld (intermediary class_638): the client's view of the server
// world, sharing its chunks and entities.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_1937 server) { super(server.chunks, server.entities); }

    @Override public boolean method_8608() { return true; }

    public Iterable<class_1297> method_18112() { return entities; }
}
