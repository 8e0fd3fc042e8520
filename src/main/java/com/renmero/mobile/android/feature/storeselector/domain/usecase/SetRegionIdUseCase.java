/*
 * Selection callback that saves the chosen store id through StoreSelectionStorage.
 */
package com.renmero.mobile.android.feature.storeselector.domain.usecase;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;
import com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreSelectedCallback;

public final class SetRegionIdUseCase implements StoreSelectedCallback {
    public final StoreSelectionStorage repository;

    @javax.inject.Inject
    public SetRegionIdUseCase(StoreSelectionStorage repository) {
        this.repository = repository;
    }

    @Override
    public void onStoreSelected(String storeId) {
        // The id is passed on unchecked, so a null or empty id reaches storage as given.
        this.repository.saveSelectedStoreId(storeId);
    }
}
