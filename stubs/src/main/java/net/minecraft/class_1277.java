// Stand-in for Minecraft's SimpleInventory (intermediary class_1277): slots, change listeners, and
// adding a stack to matching stacks first, then to empty slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_1277 implements class_1263 {
    private final class_1799[] stacks;
    private final List<class_1265> listeners = new ArrayList<>();

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override public int method_5439() { return stacks.length; }
    @Override public class_1799 method_5438(int slot) { return stacks[slot]; }
    /**
     * Unlike Minecraft, the count is not capped to the slot's maximum.
     */
    @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack.method_7960() ? class_1799.field_8037 : stack; method_5431(); }
    @Override public void method_5431() { for (class_1265 l : List.copyOf(listeners)) l.method_5453(this); }

    public void method_5489(class_1265 listener) { listeners.add(listener); }

    /** Adds a copy of the stack; returns what did not fit. */
    public class_1799 method_5491(class_1799 stack) {
        class_1799 rest = stack.method_7972();
        for (int pass = 0; pass < 2 && !rest.method_7960(); pass++) {
            for (int i = 0; i < stacks.length && !rest.method_7960(); i++) {
                class_1799 in = stacks[i];
                if (pass == 0 ? !in.method_7960() && class_1799.method_31577(in, rest) : in.method_7960()) {
                    int room = rest.method_7914() - in.method_7947();
                    int moved = Math.min(room, rest.method_7947());
                    if (moved <= 0) continue;
                    if (in.method_7960()) stacks[i] = rest.method_46651(moved);
                    else in.setCount(in.method_7947() + moved);
                    rest.method_7934(moved);
                }
            }
        }
        // Listeners are told even when nothing moved, which Minecraft does only when a stack
        // changed.
        method_5431();
        return rest.method_7960() ? class_1799.field_8037 : rest;
    }
}
