/*
 * Analytics event for reaching the failed payment screen. It records the order id together with an
 * optional page view id that doubles as the session id. serialize puts both, plus the event id,
 * into the DTO and serializes it through the config.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsEventDto
import java.util.Locale
import java.util.UUID

/**
 * user goes to Failed Payment Screen
 */
internal data class FailedPaymentsEvent(
    private val pageViewId: UUID?,
    private val orderId: String,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID?
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return with(config) {
            // A null page view id is still sent: Kotlin's toString on null yields the text "null",
            // which lowercasing leaves unchanged.
            serializeToJson(
                FailedPaymentsEventDto(
                    FailedPaymentsEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId.toString().lowercase(Locale.US),
                        orderId = orderId
                    )
                ),
                FailedPaymentsEventDto.serializer()
            )
        }
    }
}
