// Stand-in for Fabric API's TransactionContext.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
    /** Registers how to undo a change should the transaction not commit. */
    void onAbort(Runnable undo);
}
