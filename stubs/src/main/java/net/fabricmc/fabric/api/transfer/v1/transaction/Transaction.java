// Stand-in for Fabric API's Transaction: changes made in it are undone on close unless it committed.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final List<Runnable> undo = new ArrayList<>();
    private boolean committed;

    private Transaction() {}

    public static Transaction openOuter() { return new Transaction(); }

    @Override public void onAbort(Runnable action) { undo.add(action); }

    public void commit() { committed = true; }

    @Override public void close() {
        if (committed) return;
        Collections.reverse(undo);
        undo.forEach(Runnable::run);
    }
}
