/*
 * Sends analytics events to the Braze tracker when the BRAZE_EVENTS flag is on and the tracker is
 * initialized. In every other case it writes a verbose log line and drops the event, without
 * queuing it.
 */
package com.renmero.mobile.android.feature.analytics.reporters.braze;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder;
import com.renmero.mobile.android.lib.braze.BrazeTracker;

import timber.log.Timber;

public final class BrazeAnalyticsReporter implements AnalyticsReporter {
    public final BrazeTracker brazeClient;
    public final IsFeatureEnabledUseCase featureFlags;

    public BrazeAnalyticsReporter(BrazeTracker brazeClient, IsFeatureEnabledUseCase featureFlags) {
        this.brazeClient = brazeClient;
        this.featureFlags = featureFlags;
    }

    @Override
    public void report(EventHolder eventHolder) {
        // The flag is checked first, so with it off the tracker's initialization state is never
        // read; either failed check drops this event for good.
        if (!this.featureFlags.isEnabled(FeatureFlag.BRAZE_EVENTS)) {
            Timber.Forest.v("Report-BrazeAnalytic: --events disabled--");
        } else if (!this.brazeClient.isInitialized()) {
            Timber.Forest.v("Report-BrazeAnalytic: --cannot send events--");
        } else {
            this.brazeClient.track(eventHolder.getEvent());
        }
    }
}
