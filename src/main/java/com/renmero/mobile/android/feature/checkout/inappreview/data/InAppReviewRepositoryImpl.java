/*
 * Persists whether the in-app review has launched as a timestamp in AppPreferences:
 * recordReviewLaunch writes the TimeProvider clock's current time, and isReviewLaunched reads that
 * stored value back.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.data;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository;
import javax.inject.Inject;

public final class InAppReviewRepositoryImpl implements InAppReviewRepository {

    public final AppPreferences preferences;

    public final TimeProvider clock;

    @Inject
    public InAppReviewRepositoryImpl(AppPreferences preferences, TimeProvider clock) {
        this.preferences = preferences;
        this.clock = clock;
    }

    @Override
    public boolean isReviewLaunched() {
        // Zero in the getAuthTokenExpiry preference means no launch was recorded, and any other
        // stored time counts as launched.
        return preferences.getAuthTokenExpiry() != 0;
    }

    @Override
    public void recordReviewLaunch() {
        long currentTime = clock.currentTimeMillis();
        preferences.setAuthTokenExpiry(currentTime);
    }
}
