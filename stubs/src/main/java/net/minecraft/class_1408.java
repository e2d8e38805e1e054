// Stand-in for Minecraft's EntityNavigation (intermediary class_1408): walks straight toward its
// target each tick at the given speed and stops there.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }

    /**
     * Always true, unlike Minecraft, which returns false when no path is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }
    public void method_6340() { target = null; }
    public boolean isIdle() { return target == null; }

    void tick() {
        if (target == null) return;
        class_243 step = target.method_1020(mob.method_19538());
        double perTick = 0.25 * speed;
        if (step.method_1033() <= perTick) {
            mob.method_24203(target.field_1352, target.field_1351, target.field_1350);
            target = null;
        } else {
            class_243 to = mob.method_19538().method_1019(step.method_1029().method_1021(perTick));
            mob.method_24203(to.field_1352, to.field_1351, to.field_1350);
        }
    }
}
