/*
 * Analytics event for an order that has now been paid, tied to a page view id that also serves as
 * the session id. serialize combines the event id, the lowercased page view id and the order id
 * into the DTO and returns the JSON built by the config.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsSuccessEventDto
import java.util.Locale
import java.util.UUID

/**
 * The order has been paid successfully
 */
internal data class FailedPaymentsSuccessEvent(
    private val pageViewId: UUID,
    private val orderId: String,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return with(config) {
            // The order id is passed through unchanged; only the UUID is turned into lowercase
            // text.
            serializeToJson(
                FailedPaymentsSuccessEventDto(
                    FailedPaymentsSuccessEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId.toString().lowercase(Locale.US),
                        orderId = orderId
                    )
                ),
                FailedPaymentsSuccessEventDto.serializer()
            )
        }
    }
}
