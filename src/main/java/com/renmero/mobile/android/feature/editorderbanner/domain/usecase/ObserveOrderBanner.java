/*
 * Serves the banner-state use case by returning the repository's observeBanner flow. Each invoke
 * hands back whatever flow the repository returns, with no caching or transformation here.
 */
package com.renmero.mobile.android.feature.editorderbanner.domain.usecase;

import com.renmero.mobile.android.lib.editorderbanner.domain.repository.EditOrderBannerRepository;
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.ObserveOrderBannerState;

import javax.inject.Inject;
import kotlinx.coroutines.flow.Flow;

public final class ObserveOrderBanner implements ObserveOrderBannerState {
    public final EditOrderBannerRepository repository;

    @Inject
    public ObserveOrderBanner(EditOrderBannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public Flow invoke() {
        return repository.observeBanner();
    }
}
