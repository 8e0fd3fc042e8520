/*
 * Passes each analytics event to the MMP event handler only while the consent manager reports
 * consent as accepted; otherwise it logs a verbose note and drops the event.
 */
package com.renmero.mobile.android.feature.analytics.reporters.mmp;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder;
import com.renmero.mobile.android.lib.mmp.AnalyticsEventHandler;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

public final class MmpReporter implements AnalyticsReporter {
    public final AnalyticsEventHandler mmpTracker;
    public final ConsentManager consent;

    public MmpReporter(@NonNull AnalyticsEventHandler mmpTracker,
                       @NonNull ConsentManager consent) {
        this.mmpTracker = mmpTracker;
        this.consent = consent;
    }

    @Override
    public void report(@NonNull EventHolder eventHolder) {
        AnalyticsEvent event = eventHolder.getEvent();

        // Consent is checked again for every event, so a change applies from the next report on;
        // events refused here are not queued or sent later.
        if (!consent.isAccepted()) {
            timber.log.Timber.Forest.v("Report-MmpAnalytics: --no consent--");
            return;
        }

        mmpTracker.trackEvent(event);
    }
}
