/*
 * Callback contract receiving the id of a selected store.
 */
package com.renmero.mobile.android.lib.storeselector.domain.usecase;

public interface StoreSelectedCallback {
    void onStoreSelected(String storeId);
}
