// Stand-in for Fabric API's Storage.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public interface Storage<T> extends Iterable<StorageView<T>> {
    /** Inserts up to maxAmount in the transaction; returns how much went in. */
    long insert(T resource, long maxAmount, TransactionContext transaction);
}
