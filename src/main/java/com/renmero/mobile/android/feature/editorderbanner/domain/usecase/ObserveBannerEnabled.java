/*
 * Serves the banner-visibility use case by returning the repository's isEnabled flow. Each invoke
 * hands back whatever flow the repository returns, with no caching or transformation here.
 */
package com.renmero.mobile.android.feature.editorderbanner.domain.usecase;

import com.renmero.mobile.android.lib.editorderbanner.domain.repository.EditOrderBannerRepository;
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.ObserveOrderBannerVisibility;

import kotlinx.coroutines.flow.Flow;

public final class ObserveBannerEnabled implements ObserveOrderBannerVisibility {
    public final EditOrderBannerRepository repository;

    @javax.inject.Inject
    public ObserveBannerEnabled(EditOrderBannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public Flow invoke() {
        return repository.isEnabled();
    }
}
