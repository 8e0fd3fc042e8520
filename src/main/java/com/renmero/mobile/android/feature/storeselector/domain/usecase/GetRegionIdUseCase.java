/*
 * Reads the stored store id through StoreSelectionStorage and offers it both as a plain call and
 * as a suspending one that reuses it.
 */
package com.renmero.mobile.android.feature.storeselector.domain.usecase;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetStoreIdUseCase;
import com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreIdProvider;

import kotlin.coroutines.Continuation;

public final class GetRegionIdUseCase implements StoreIdProvider, GetStoreIdUseCase {
    public final StoreSelectionStorage repository;

    @javax.inject.Inject

    public GetRegionIdUseCase(StoreSelectionStorage repository) {
        this.repository = repository;
    }

    @Override
    public String invoke() {
        // Passes on whatever the storage returns, null included.
        return this.repository.getSelectedStoreId();
    }

    /**
     * The suspending form the order checks call: the same read, with nothing to wait for.
     */
    @Override
    public Object invoke(Continuation<? super String> continuation) {
        // Returning the value itself rather than the suspension marker completes the call at once;
        // the continuation is ignored.
        return invoke();
    }
}
