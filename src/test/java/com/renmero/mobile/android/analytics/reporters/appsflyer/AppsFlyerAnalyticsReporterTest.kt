/*
 * Builds the reporter from a logger that records each event it is given and a consent lambda that
 * reads a mutable local. Flipping that local between two reportEvent calls shows whether consent
 * was taken once or asked again per event.
 */
package com.renmero.mobile.android.analytics.reporters.appsflyer

import com.renmero.mobile.android.lib.appsflyer.api.AppsFlyerLogger
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Test

/** Events reach AppsFlyer only while the user consents to its SDK; consent is read on each event. */
class AppsFlyerAnalyticsReporterTest {

    @Test
    fun eventIsLoggedOnlyWhileAppsFlyerConsentIsGiven() {
        val logged = mutableListOf<Event>()
        // Starts false, so the first event must be dropped; the lambda reads this variable on each
        // call, not its value when the reporter was built.
        var consent = false
        val reporter = AppsFlyerAnalyticsReporter(
            object : AppsFlyerLogger {
                override fun logEvent(event: Event) {
                    logged.add(event)
                }
            },
            stub<UserConsent> { if (it == "consentsToAppsFlyerSdk") consent else null },
        )
        val first = object : Event() {}
        val second = object : Event() {}

        reporter.reportEvent(first)
        consent = true
        reporter.reportEvent(second)

        // Only the second event gets through, because the first was reported while consent was
        // false.
        assertEquals(listOf(second), logged)
    }
}
