/*
 * Maps a registration analytics event to a Firebase event named "registration", with the customer
 * ID in its bundle under "customer_id". Mapping also sets the Firebase user ID through the bridge,
 * so calling map changes Firebase state as well as returning the event.
 */
package com.renmero.mobile.android.feature.user.analytics

import android.os.Bundle
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsBridge

class RegistrationEventFirebaseAnalyticsMapper(
    private val firebaseAnalyticsBridge: FirebaseAnalyticsBridge,
) : FirebaseAnalyticsMapper {

    override fun map(event: Event): FirebaseAnalyticsMapper.FirebaseAnalyticsEvent {
        // Any other event type throws IllegalArgumentException here, before the user ID is set.
        require(event is RegistrationEvent)
        // Setting the Firebase user ID is a side effect of mapping and happens before the event is
        // built.
        setUserId(event.customerId)

        return FirebaseAnalyticsMapper.FirebaseAnalyticsEvent(
            eventName = "registration",
            payload = buildBundle(event)
        )
    }

    private fun buildBundle(registrationEvent: RegistrationEvent) = Bundle().apply {
        putString("customer_id", registrationEvent.customerId)
    }

    private fun setUserId(id: String) {
        firebaseAnalyticsBridge.setUserId(id)
    }
}
