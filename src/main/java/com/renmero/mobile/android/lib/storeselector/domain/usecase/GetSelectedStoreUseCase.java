/*
 * Wraps an injected StoreIdProvider and converts the id it returns on each execute() call into a
 * StoreSelection value.
 */
package com.renmero.mobile.android.lib.storeselector.domain.usecase;

import com.renmero.mobile.android.lib.storeselector.domain.model.StoreSelection;

public final class GetSelectedStoreUseCase {

    public final StoreIdProvider storeIdProvider;

    @javax.inject.Inject
    public GetSelectedStoreUseCase(StoreIdProvider storeIdProvider) {
        // getClass() throws NullPointerException, so a null provider is rejected at construction.
        storeIdProvider.getClass();
        this.storeIdProvider = storeIdProvider;
    }

    public final StoreSelection execute() {
        // The id is read afresh on every call; nothing is cached between calls.
        String storeId = this.storeIdProvider.invoke();
        // Only null means none selected. An empty string still becomes Present("").
        return storeId == null ? StoreSelection.NoneSelected.INSTANCE : new StoreSelection.Present(storeId);
    }
}
