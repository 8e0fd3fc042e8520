/*
 * Reset callback that clears the stored store selection through StoreSelectionStorage when
 * invoked, taking no arguments and returning nothing.
 */
package com.renmero.mobile.android.feature.storeselector.domain.usecase;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectionResetCallback;
import javax.inject.Inject;

public final class ClearRegionIdUseCase implements SelectionResetCallback {
    public final StoreSelectionStorage repository;

    @Inject
    public ClearRegionIdUseCase(StoreSelectionStorage repository) {
        this.repository = repository;
    }

    @Override
    public void invoke() {
        // Goes through clearSelectedStore, which for the preferences-backed storage writes null.
        this.repository.clearSelectedStore();
    }
}
