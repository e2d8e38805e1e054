/*
 * Unit tests of Pack that need no running game. A level-1 Pokémon gives a pack of one row, or 9
 * slots, and the contents are read back through Pack.load after each change. The tests cover
 * merging inserts, what an insert returns when the pack is full, and how load places saved entries
 * whose slot numbers clash or lie outside the pack.
 */
package com.quanetia.pokework;

import static com.quanetia.pokework.GameTest.mon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_5455;

import org.junit.jupiter.api.Test;

/** How the pack merges stacks, and keeps what does not fit. */
class PackTest {
    @Test
    void insertMergesIntoMatchingStacksBeforeEmptySlotsAndReturnsWhatDoesNotFit() {
        var pokemon = mon(1);
        // First 60 coal goes to slot 0 and the stick to slot 1. The next 10 coal tops slot 0 up to
        // 64, and the remaining 6 go to the first empty slot, slot 2.
        Pack.insert(pokemon, new class_1799(class_1802.COAL, 60), class_5455.INSTANCE);
        Pack.insert(pokemon, new class_1799(class_1802.STICK, 1), class_5455.INSTANCE);
        Pack.insert(pokemon, new class_1799(class_1802.COAL, 10), class_5455.INSTANCE);
        var pack = Pack.load(pokemon, class_5455.INSTANCE);
        assertEquals("64 minecraft:coal", pack.method_5438(0).toString());
        assertEquals("6 minecraft:coal", pack.method_5438(2).toString());

        // Each 64-stick insert fills the partly filled stick slot and starts the next empty one
        // with 1. After six inserts slots 1 and 3 to 7 hold 64 and slot 8 holds 1. The seventh
        // insert fits 63 and returns 1.
        for (int i = 0; i < 6; i++) Pack.insert(pokemon, new class_1799(class_1802.STICK, 64), class_5455.INSTANCE);
        class_1799 rest = Pack.insert(pokemon, new class_1799(class_1802.STICK, 64), class_5455.INSTANCE);
        assertEquals(1, rest.method_7947());
        assertTrue(Pack.load(pokemon, class_5455.INSTANCE).isFull());
    }

    @Test
    void loadKeepsClashingAndOutOfRangeSlotsAsOverflowUntilThereIsRoom() {
        var pokemon = mon(1);
        class_2499 list = new class_2499();
        // Two entries claim slot 0 and one claims slot 20, which is outside a 9-slot pack. Load
        // still fits all 192 coal into slots, leaving nothing in overflow.
        for (int slot : new int[] {0, 0, 20}) {
            class_2487 entry = (class_2487) new class_1799(class_1802.COAL, 64).method_57376(class_5455.INSTANCE, new class_2487());
            entry.method_10567("Slot", (byte) slot);
            list.add(entry);
        }
        pokemon.getPersistentData().method_10566("pokework_pack", list);
        var pack = Pack.load(pokemon, class_5455.INSTANCE);
        assertEquals(0, pack.overflow.size());
        assertEquals(3 * 64, GameTest.count(pack, class_1802.COAL));

        for (int i = 3; i < 9; i++) pack.method_5447(i, new class_1799(class_1802.STICK, 64));
        Pack.save(pokemon, pack, class_5455.INSTANCE);
        // List type 10 reads the saved entries as compound tags. Appending one more slot-0 coal
        // entry after slots 0 to 8 are all filled leaves that entry as the single overflow item.
        pokemon.getPersistentData().method_10554("pokework_pack", 10).add(list.get(0));
        assertEquals(1, Pack.load(pokemon, class_5455.INSTANCE).overflow.size());
    }
}
