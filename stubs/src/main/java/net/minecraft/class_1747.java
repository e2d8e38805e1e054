// Stand-in for Minecraft's BlockItem (intermediary class_1747): an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block) { this(block, block.id.path()); }

    public class_1747(class_2248 block, String id) {
        super(id, 64);
        this.block = block;
    }

    public class_2248 method_7711() { return block; }

    /** Places the block where the context points when that spot is free and the block may stand there. */
    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_26215() || !block.canPlaceAt(world, pos)) return class_1269.FAIL;
        world.method_8652(pos, block.method_9564(), 3);
        context.stack().method_7934(1);
        return class_1269.field_5812;
    }
}
