// Stand-in for Minecraft's AbstractFurnaceBlock (intermediary class_2363): furnace, blast furnace and
// smoker, each with its block entity; LIT shows the fire.
package net.minecraft;

import java.util.function.BiFunction;

public class class_2363 extends class_2248 {
    public static final class_2769<Boolean> field_11105 = class_2769.ofBoolean("lit");

    public class_2363(String id, BiFunction<class_2338, class_2680, class_2586> blockEntity) {
        super(id, 3.5f, true, field_11105);
        this.blockEntity = blockEntity;
    }
}
