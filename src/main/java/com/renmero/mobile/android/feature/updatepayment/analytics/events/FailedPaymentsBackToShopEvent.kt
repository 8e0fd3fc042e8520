/*
 * Analytics event for the Back to Shop click, tied to one page view whose id also serves as the
 * session id. serialize nests the event id and page view id in the DTO and passes it, with its
 * generated serializer, to the config's serializeToJson.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsBackToShopEventDto
import java.util.Locale
import java.util.UUID

/**
 * Event fired when user clicks on the "Back to Shop" button
 */
internal data class FailedPaymentsBackToShopEvent(
    private val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return with(config) {
            // The page view id is sent as text lowercased with Locale.US, so the result does not
            // depend on the device's default locale.
            serializeToJson(
                FailedPaymentsBackToShopEventDto(
                    FailedPaymentsBackToShopEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId.toString().lowercase(Locale.US),
                    )
                ),
                FailedPaymentsBackToShopEventDto.serializer()
            )
        }
    }
}
