/*
 * Maps a checkout walk event to a Firebase "checkout_progress" event whose payload is the step 3
 * Bundle, plus the page key when one is present.
 */
package com.renmero.mobile.android.feature.checkout.analytics.eventmapper

import com.renmero.mobile.android.feature.checkout.analytics.buildCheckoutWalkBundle
import com.renmero.mobile.android.lib.checkout.analytics.events.CheckoutWalkEventOld
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper.FirebaseAnalyticsEvent

internal class CheckoutWalkEventFirebaseAnalyticsMapper : FirebaseAnalyticsMapper {

    override fun map(event: Event): FirebaseAnalyticsEvent {
        // require throws IllegalArgumentException for any other Event type, so only
        // CheckoutWalkEventOld may be routed here.
        require(event is CheckoutWalkEventOld)

        return FirebaseAnalyticsEvent(
            eventName = "checkout_progress",
            payload = buildCheckoutWalkBundle(event.pageKey),
        )
    }
}
