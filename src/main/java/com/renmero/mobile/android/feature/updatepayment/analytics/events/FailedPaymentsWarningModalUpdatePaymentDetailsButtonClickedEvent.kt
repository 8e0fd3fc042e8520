/*
 * Analytics event for tapping Update Payment details in the failed payment warning modal. It is
 * built around a nullable page view id that is exposed as the session id. serialize packs the
 * event id and the lowercased page view id into the matching DTO, whose single property name
 * becomes the JSON key, and returns the config's JSON output.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEventDto
import java.util.Locale
import java.util.UUID

/**
 * Event fired when user clicks on the Update Payment details button
 * in the warning modal displayed because the payment failed.
 */
internal data class FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEvent(
    private val pageViewId: UUID?,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID?
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return with(config) {
            // A null page view id becomes the literal text "null" before lowercasing, so the
            // string field is always filled.
            serializeToJson(
                FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEventDto(
                    FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId.toString().lowercase(Locale.US),
                    )
                ),
                FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEventDto.serializer()
            )
        }
    }
}
