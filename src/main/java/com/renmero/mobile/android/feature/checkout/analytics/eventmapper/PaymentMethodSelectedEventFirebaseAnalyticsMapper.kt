/*
 * Maps a payment method selected event to a Firebase "checkout_progress" event carrying the step 5
 * Bundle; the event has no fields, so the payload is identical every time.
 */
package com.renmero.mobile.android.feature.checkout.analytics.eventmapper

import com.renmero.mobile.android.feature.checkout.analytics.buildPaymentSelectedBundle
import com.renmero.mobile.android.feature.checkout.analytics.events.PaymentMethodSelectedEvent
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper.FirebaseAnalyticsEvent

internal class PaymentMethodSelectedEventFirebaseAnalyticsMapper : FirebaseAnalyticsMapper {

    override fun map(event: Event): FirebaseAnalyticsEvent {
        // Other Event types throw IllegalArgumentException.
        require(event is PaymentMethodSelectedEvent)

        return FirebaseAnalyticsEvent(
            eventName = "checkout_progress",
            payload = buildPaymentSelectedBundle(),
        )
    }
}
