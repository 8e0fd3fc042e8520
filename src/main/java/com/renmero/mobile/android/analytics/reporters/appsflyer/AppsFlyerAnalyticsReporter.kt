/*
 * Sends analytics events to the AppsFlyer logger only while the user consents to the AppsFlyer
 * SDK. Old-style page views are ignored.
 */
package com.renmero.mobile.android.analytics.reporters.appsflyer

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.lib.appsflyer.api.AppsFlyerLogger
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import javax.inject.Inject
import timber.log.Timber

class AppsFlyerAnalyticsReporter @Inject constructor(
    private val appsFlyer: AppsFlyerLogger,
    private val userConsent: UserConsent
) : AnalyticsReporter {

    /**
     * Old-style page views are never sent to AppsFlyer.
     */
    override fun reportOldPageView(event: OldPageViewEvent) = Unit

    override fun reportEvent(event: Event) {
        // Consent is checked again on every event, so withdrawing it stops forwarding from the
        // next event onward. Events skipped here are dropped, not queued.
        if (!userConsent.consentsToAppsFlyerSdk()) {
            Timber.v("Report-AppsFlyerAnalytics: --no consent--")
            return
        }
        appsFlyer.logEvent(event)
    }
}
