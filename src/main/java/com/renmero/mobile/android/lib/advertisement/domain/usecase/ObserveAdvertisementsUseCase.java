/*
 * Pass-through that hands callers the repository's banner StateFlow.
 */
package com.renmero.mobile.android.lib.advertisement.domain.usecase;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository;

import kotlinx.coroutines.flow.StateFlow;

public final class ObserveAdvertisementsUseCase {

    @NonNull
    public final AdvertisementRepository repository;

    @javax.inject.Inject
    public ObserveAdvertisementsUseCase(@NonNull AdvertisementRepository repository) {
        this.repository = repository;
    }

    /**
     * No filtering or mapping here, so collectors see the repository's current value and every
     * later update as is.
     */
    public final StateFlow getDataFlow() {
        return repository.observeBanners();
    }
}
