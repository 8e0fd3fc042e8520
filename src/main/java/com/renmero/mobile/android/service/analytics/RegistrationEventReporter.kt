package com.renmero.mobile.android.service.analytics

import javax.inject.Inject

import com.renmero.mobile.android.service.analytics.events.RegistrationEvent

/**
 * Reports a completed registration of the customer with the given id.
 */
class RegistrationEventReporter @Inject constructor(private val analyticsManager: AnalyticsManager) {

    fun reportRegistration(customerId: String) {
        analyticsManager.track(RegistrationEvent(customerId))
    }
}
