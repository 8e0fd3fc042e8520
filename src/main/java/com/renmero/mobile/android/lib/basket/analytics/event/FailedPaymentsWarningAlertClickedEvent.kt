/*
 * Records a click on the failed-payments warning alert and writes it as JSON for web analytics,
 * keyed by the page-view id.
 */
package com.renmero.mobile.android.lib.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class FailedPaymentsWarningAlertClickedEvent(val pageViewId: UUID?) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The page-view id is the session id that the web serializer reads.
     */
    override val sessionId: UUID?
        get() = pageViewId
    
    /**
     * Throws IllegalStateException when pageViewId is null, so it must be set before serializing.
     * Otherwise it wraps the event id and page-view id in the DTO.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String? {
        val sessionId = sessionId ?: error("pageViewId cannot be null")

        @Suppress("MagicNumber")
        return webConfig.serializeToJson(
            FailedPaymentsWarningAlertClickedEventDto(
                FailedPaymentsWarningAlertClickedEventDto.Data(
                    id = eventIdString,
                    pageViewId = sessionId
                )
            ),
            FailedPaymentsWarningAlertClickedEventDto.serializer()
        )
    }
}
