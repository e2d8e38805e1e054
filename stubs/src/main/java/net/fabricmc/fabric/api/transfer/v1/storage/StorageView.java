// Stand-in for Fabric API's StorageView: one slot's resource and amount.
package net.fabricmc.fabric.api.transfer.v1.storage;

public interface StorageView<T> {
    boolean isResourceBlank();

    T getResource();

    long getAmount();
}
