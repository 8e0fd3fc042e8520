package com.renmero.mobile.android.analytics.reporters.salesforce

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import timber.log.Timber

/**
 * Passes analytics events to the Salesforce SDK when the user has given consent.
 */
class SalesforceAnalyticsReporter(
    private val salesforceSDK: SalesforceSDK,
    private val userConsent: UserConsent,
) : AnalyticsReporter {

    override fun reportOldPageView(event: OldPageViewEvent) {
        // Page views are not sent to Salesforce.
    }

    /**
     * Consent is read on every call, not once at construction, so a change of consent applies from
     * the next event.
     */
    override fun reportEvent(event: Event) {
        when {
            userConsent.consentsToSalesforceSdk() -> salesforceSDK.trackEvent(event)
            else -> Timber.v("Report-SalesforceAnalytic: --no consent--")
        }
    }
}
