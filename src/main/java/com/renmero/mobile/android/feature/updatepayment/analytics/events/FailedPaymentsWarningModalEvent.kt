/*
 * Analytics event for showing the failed payment warning modal. It holds a nullable page view id
 * that also serves as the session id. serialize wraps the event id and the lowercased page view id
 * in the DTO and serializes it through the config.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsWarningModalEventDto
import java.util.Locale
import java.util.UUID

/**
 * Event fired when a warning modal is displayed because the payment failed.
 */
internal data class FailedPaymentsWarningModalEvent(
    private val pageViewId: UUID?,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID?
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return with(config) {
            // If the page view id is null, the payload carries the text "null" as its pageViewId.
            serializeToJson(
                FailedPaymentsWarningModalEventDto(
                    FailedPaymentsWarningModalEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId.toString().lowercase(Locale.US),
                    )
                ),
                FailedPaymentsWarningModalEventDto.serializer()
            )
        }
    }
}
