package com.renmero.mobile.android.feature.storeselector.domain.usecase;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;
import com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreIdProvider;

public final class GetRegionIdUseCase implements StoreIdProvider {
    public final StoreSelectionStorage repository;

    public GetRegionIdUseCase(StoreSelectionStorage repository) {
        this.repository = repository;
    }

    /**
     * Reads the current selection on each call; RegionIdInterceptor treats null as nothing
     * selected.
     */
    @Override
    public String invoke() {
        return this.repository.getSelectedStoreId();
    }
}
