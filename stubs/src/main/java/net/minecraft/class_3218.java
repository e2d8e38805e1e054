// Stand-in for Minecraft's ServerWorld (intermediary class_3218): ticks time, block entities and
// entities; particles are not drawn and there are no structures.
package net.minecraft;

import java.util.ArrayList;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) { this.server = server; }

    public MinecraftServer server() { return server; }
    @Override public boolean method_8608() { return false; }

    public class_1297 method_14190(UUID id) {
        for (class_1297 e : entities) if (e.method_5667().equals(id) && !e.method_31481()) return e;
        return null;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Returns the requested count and sends nothing, unlike Minecraft, which returns how many
        // players it sent the particles to.
        return count;
    }

    public class_5138 method_27056() { return new class_5138(); }

    public void tick() {
        time++;
        timeOfDay++;
        for (class_2818 chunk : new ArrayList<>(chunks.values())) {
            for (class_2586 be : new ArrayList<>(chunk.blockEntities.values())) be.tick();
        }
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
    }
}
