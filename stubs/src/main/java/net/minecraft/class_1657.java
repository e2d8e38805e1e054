// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, messages as the
// player sees them, and the menu the player has open.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    /** Action-bar lines, then chat lines, as shown. */
    public final List<String> actionBar = new ArrayList<>(), chat = new ArrayList<>();
    private class_1703 menu;
    private int syncId;

    public class_1657(class_1937 world, UUID id) {
        super(world, 0.6f, 1.8f, 20);
        setUuid(id);
    }

    public class_1661 method_31548() { return inventory; }

    public void method_7353(class_2561 text, boolean overlay) { (overlay ? actionBar : chat).add(text.getString()); }
    public void method_43496(class_2561 text) { method_7353(text, false); }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // Drops at the feet without velocity; Minecraft throws from near eye height.
        class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), stack.method_7972());
        item.pickupDelay = 40;
        world.spawn(item);
        return item;
    }

    public OptionalInt method_17355(class_3908 factory) {
        closeMenu();
        // Never wraps, whereas Minecraft cycles sync ids from 1 to 100.
        menu = factory.createMenu(++syncId, inventory, this);
        menu.title = factory.getDisplayName();
        return OptionalInt.of(syncId);
    }

    public class_1703 menu() { return menu; }

    public void closeMenu() {
        if (menu != null) menu.onClosed(this);
        menu = null;
    }
}
