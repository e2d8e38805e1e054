// Stand-in for Minecraft's Entity (intermediary class_1297): identity, position, size, velocity and age.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
    private static final AtomicInteger IDS = new AtomicInteger();

    protected class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private final int id = IDS.incrementAndGet();
    private double x, y, z;
    private final float width, height;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    public int field_6012;

    public class_1297(class_1937 world, float width, float height) {
        this.world = world;
        this.width = width;
        this.height = height;
    }

    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public int method_5628() { return id; }
    public class_1937 method_37908() { return world; }
    public class_5455 method_56673() { return class_5455.INSTANCE; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_24203(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float method_17681() { return width; }
    public float method_17682() { return height; }
    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    public float method_5739(class_1297 o) { return (float) Math.sqrt(method_5858(o)); }
    public double method_5858(class_1297 o) { return method_5707(o.method_19538()); }
    public double method_5707(class_243 v) {
        double dx = x - v.field_1352, dy = y - v.field_1351, dz = z - v.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    /**
     * Always false, unlike Minecraft, which reports whether any passenger rides the entity.
     */
    public boolean method_5782() { return false; }
    /**
     * Always false, unlike Minecraft, which reports whether the entity rides a vehicle.
     */
    public boolean method_5765() { return false; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    /** One tick: ages the entity; velocity fades without moving it. */
    public void method_5773() {
        field_6012++;
        velocity = velocity.method_1021(0.5);
    }
}
