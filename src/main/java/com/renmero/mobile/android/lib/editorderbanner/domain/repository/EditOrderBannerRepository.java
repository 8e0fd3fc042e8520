/*
 * Banner state contract: two observable raw Flows plus synchronous setters for the enabled and
 * visible states.
 */
package com.renmero.mobile.android.lib.editorderbanner.domain.repository;

import kotlinx.coroutines.flow.Flow;

public interface EditOrderBannerRepository {
    Flow observeBanner();

    Flow isEnabled();

    void setBannerEnabled(boolean enabled);

    void setBannerVisible(boolean visible);
}
