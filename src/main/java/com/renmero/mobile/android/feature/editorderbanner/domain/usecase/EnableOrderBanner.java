/*
 * Reacts to a change in the order banner's expansion by passing the expanded flag unchanged to the
 * repository's setBannerEnabled, with no checks and no state of its own.
 */
package com.renmero.mobile.android.feature.editorderbanner.domain.usecase;

import com.renmero.mobile.android.lib.editorderbanner.domain.repository.EditOrderBannerRepository;
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerExpansionListener;

public final class EnableOrderBanner implements OrderBannerExpansionListener {
    public final EditOrderBannerRepository repository;

    @javax.inject.Inject
    public EnableOrderBanner(EditOrderBannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onExpandedChanged(boolean expanded) {
        repository.setBannerEnabled(expanded);
    }
}
