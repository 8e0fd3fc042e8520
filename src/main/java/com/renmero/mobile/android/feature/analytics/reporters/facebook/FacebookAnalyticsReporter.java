/*
 * Forwards each analytics event to the tracker once the consent manager reports that it is
 * initialized, and otherwise drops the event with a verbose log line.
 */
package com.renmero.mobile.android.feature.analytics.reporters.facebook;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder;
import com.renmero.mobile.android.lib.tracking.api.AnalyticsTracker;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

import timber.log.Timber;

public final class FacebookAnalyticsReporter implements AnalyticsReporter {
    public final AnalyticsTracker tracker;
    public final ConsentManager userConsent;

    public FacebookAnalyticsReporter(AnalyticsTracker tracker, ConsentManager userConsent) {
        this.tracker = tracker;
        this.userConsent = userConsent;
    }

    @Override
    public void report(EventHolder eventHolder) {
        AnalyticsEvent event = eventHolder.getEvent();
        // The only gate is whether the consent manager is initialized; no consent value is read
        // here, and an event that arrives too early is lost, not retried.
        if (!this.userConsent.isInitialized()) {
            Timber.Forest.v("Report-FacebookAnalytic: --no consent--");
        } else {
            this.tracker.trackEvent(event);
        }
    }
}
