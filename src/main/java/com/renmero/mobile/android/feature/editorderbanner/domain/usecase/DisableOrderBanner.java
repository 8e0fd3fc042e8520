/*
 * Reacts to the order banner being dismissed by passing the dismissed flag unchanged to the
 * repository's setBannerVisible: true in means true written. No other state is read or kept.
 */
package com.renmero.mobile.android.feature.editorderbanner.domain.usecase;

import com.renmero.mobile.android.lib.editorderbanner.domain.repository.EditOrderBannerRepository;
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerDismissListener;

import javax.inject.Inject;

public final class DisableOrderBanner implements OrderBannerDismissListener {
    public final EditOrderBannerRepository repository;

    @Inject
    public DisableOrderBanner(EditOrderBannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onDismissedChanged(boolean dismissed) {
        repository.setBannerVisible(dismissed);
    }
}
