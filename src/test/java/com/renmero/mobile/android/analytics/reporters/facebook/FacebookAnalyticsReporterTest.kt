/*
 * Checks that FacebookAnalyticsReporter passes an event to its FacebookLogger only when
 * UserConsent grants the Facebook SDK. The logger records the events it gets and ignores
 * data-consent and activation calls. Consent comes from a JDK dynamic proxy built anew for each
 * reporter.
 */
package com.renmero.mobile.android.analytics.reporters.facebook

import com.renmero.mobile.android.lib.tracking.api.FacebookLogger
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class FacebookAnalyticsReporterTest {

    /**
     * Both reporters in the test share this list, so the last assertion expects exactly the one
     * event logged after consent is granted.
     */
    private val logged = mutableListOf<Event>()

    private val logger = object : FacebookLogger {
        override fun <T : Event> logEvent(event: T) {
            logged.add(event)
        }
        override fun setDataConsent(consentGiven: Boolean) = Unit
        override fun activateAppIfConsented(consentGiven: Boolean) = Unit
    }

    /**
     * The proxy sends every UserConsent call to this handler: consentsToFacebookSdk returns
     * granted, and every other method returns null.
     */
    private fun consent(granted: Boolean) = Proxy.newProxyInstance(
        UserConsent::class.java.classLoader,
        arrayOf(UserConsent::class.java)
    ) { _, method, _ -> if (method.name == "consentsToFacebookSdk") granted else null } as UserConsent

    @Test
    fun eventIsLoggedOnlyWithFacebookConsent() {
        val event = object : Event() {}

        FacebookAnalyticsReporter(logger, consent(false)).reportEvent(event)
        assertEquals(emptyList<Event>(), logged)

        FacebookAnalyticsReporter(logger, consent(true)).reportEvent(event)
        assertEquals(listOf<Event>(event), logged)
    }
}
