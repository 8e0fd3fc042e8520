/*
 * Turns registration data into a RegistrationEvent and either passes it straight to the
 * EventIdProvider or holds it in the EventBuffer, from which flush later hands on every buffered
 * registration event.
 */
package com.renmero.mobile.android.feature.analytics.reporters

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.RegistrationEvent
import com.renmero.mobile.android.lib.auth.analytics.AuthAnalytics

class AuthAnalyticsReporter(
    private val sink: EventIdProvider,
    private val buffer: EventBuffer
) : AuthAnalytics {
    
    override fun trackEvent(
        customerId: String?,
        emailEngagementLevel: Int?,
        dataProcessingOption: Boolean,
        sendImmediately: Boolean
    ) {
        // A null customer id drops the call entirely, so nothing is sent or buffered.
        customerId ?: return
        val event =
            RegistrationEvent(customerId, emailEngagementLevel, dataProcessingOption)
        if (sendImmediately) {
            sink.createEventId(event)
        } else {
            buffer.enqueue(event)
        }
    }

    override fun flush() {
        buffer.drain(RegistrationEvent::class)
    }
}
