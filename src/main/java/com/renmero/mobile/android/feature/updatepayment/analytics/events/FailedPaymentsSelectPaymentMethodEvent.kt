/*
 * Analytics event for choosing a payment method's radio button, reported to two destinations.
 * serialize builds web JSON from the event id and the lowercased page view id, which also serves
 * as the session id. mapEvent builds a Firebase event. The two share no state, so either can be
 * called in any order.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseEventMapper
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseValueProvider
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsSelectPaymentMethodEventDto
import androidx.core.os.bundleOf
import java.util.Locale
import java.util.UUID

/**
 * When user click on some radio button with specific payment method
 */
internal data class FailedPaymentsSelectPaymentMethodEvent(
    private val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer, FirebaseEventMapper {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return with(config) {
            // Locale.US keeps the lowercasing independent of the device locale.
            serializeToJson(
                FailedPaymentsSelectPaymentMethodEventDto(
                    FailedPaymentsSelectPaymentMethodEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId.toString().lowercase(Locale.US),
                    )
                ),
                FailedPaymentsSelectPaymentMethodEventDto.serializer()
            )
        }
    }

    /**
     * Always returns the same fixed event and ignores the provider: a generic event name with
     * category and action strings in the bundle. No page view id or event id reaches Firebase.
     */
    override fun mapEvent(provider: FirebaseValueProvider): FirebaseAnalyticsEvent? {
        return FirebaseAnalyticsEvent(
            eventName = "universal_analytics_event",
            payload = bundleOf(
                "eventCategory" to "FailedPayment",
                "eventAction" to "changeFundingInstrumentEvent"
            )
        )
    }
}
