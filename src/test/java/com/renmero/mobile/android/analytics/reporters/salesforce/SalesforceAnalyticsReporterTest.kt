/*
 * Builds the reporter from a SalesforceSDK fake and a consent lambda. The fake's handler records
 * the first argument of every trackEvent call and returns null. The consent lambda reads a mutable
 * local, which the test switches off between two events.
 */
package com.renmero.mobile.android.analytics.reporters.salesforce

import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Test

/** Events reach Salesforce only while the user consents to its SDK; consent is read on each event. */
class SalesforceAnalyticsReporterTest {

    @Test
    fun eventIsTrackedOnlyWhileSalesforceConsentIsGiven() {
        val tracked = mutableListOf<Any?>()
        // Starts true and is read on each call, so the first event is tracked and the second, sent
        // after consent turns false, is not.
        var consent = true
        val reporter = SalesforceAnalyticsReporter(
            fake<SalesforceSDK> { name, args -> if (name == "trackEvent") tracked.add(args!![0]); null },
            stub<UserConsent> { if (it == "consentsToSalesforceSdk") consent else null },
        )
        val first = object : Event() {}
        val second = object : Event() {}

        reporter.reportEvent(first)
        consent = false
        reporter.reportEvent(second)

        assertEquals(listOf<Any?>(first), tracked)
    }
}
