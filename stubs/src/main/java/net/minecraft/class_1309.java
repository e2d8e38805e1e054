// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, damage, knockback, brain.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final float maxHealth;
    private float health;
    private final class_4095<?> brain;

    public class_1309(class_1937 world, float width, float height, float maxHealth, class_4140<?>... memories) {
        super(world, width, height);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
        this.brain = new class_4095<>(memories);
    }

    public float method_6063() { return maxHealth; }
    public float health() { return health; }
    public class_4095<?> method_18868() { return brain; }
    public void method_6104(class_1268 hand) {}

    /**
     * Every hit counts in full, without Minecraft's armour and hurt cooldown; zero health removes
     * the entity outright.
     */
    @Override public boolean method_5643(class_1282 source, float amount) {
        if (method_31481()) return false;
        health -= amount;
        if (health <= 0) method_31472();
        return true;
    }

    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(-x, 0, -z).method_1029().method_1021(strength);
        method_18799(method_18798().method_1031(push.field_1352, 0.4, push.field_1350));
    }
}
