/*
 * Analytics event for the Back to orders click, whose page view id also serves as its session id.
 * serialize wraps the event id and session id in the DTO's Data and passes it, with the generated
 * serializer, to the config's serializeToJson, returning the JSON string.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsBackToOrdersEventDto
import java.util.UUID

/**
 * This event will fire when user clicks on Back to orders button.
 */
internal data class FailedPaymentsBackToOrdersEvent(
    private val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // with(config) makes the config the receiver, so serializeToJson is called on it.
        return with(config) {
            serializeToJson(
                FailedPaymentsBackToOrdersEventDto(
                    FailedPaymentsBackToOrdersEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId,
                    )
                ),
                FailedPaymentsBackToOrdersEventDto.serializer()
            )
        }
    }
}
