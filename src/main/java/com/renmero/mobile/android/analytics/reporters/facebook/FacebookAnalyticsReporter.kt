/*
 * Sends events to the Facebook logger only while the user's consent covers the Facebook SDK, and
 * ignores old page views entirely.
 */
package com.renmero.mobile.android.analytics.reporters.facebook

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.lib.tracking.api.FacebookLogger
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import timber.log.Timber

class FacebookAnalyticsReporter(
    private val logger: FacebookLogger,
    private val consent: UserConsent
) : AnalyticsReporter {

    /**
     * Old page views are never sent to Facebook.
     */
    override fun reportOldPageView(event: OldPageViewEvent) = Unit

    /**
     * Events without Facebook SDK consent are dropped, not queued.
     */
    override fun reportEvent(event: Event) {
        // Consent is read again for each event, so a change of consent takes effect from the next
        // event on.
        if (!consent.consentsToFacebookSdk()) {
            // Only the fact of a skip is logged, at verbose level; the event's contents are not.
            Timber.v("Report-FacebookAnalytics: --no consent--")
            return
        }
        logger.logEvent(event)
    }
}
