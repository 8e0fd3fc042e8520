/*
 * Contract to read, save and clear the id of the currently selected store.
 */
package com.renmero.mobile.android.lib.storeselector.data;

public interface StoreSelectionStorage {
    String getSelectedStoreId();

    void saveSelectedStoreId(String storeId);

    void clearSelectedStore();
}
