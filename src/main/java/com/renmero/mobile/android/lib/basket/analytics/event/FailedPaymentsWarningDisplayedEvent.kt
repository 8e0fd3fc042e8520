/*
 * Records that the failed-payments warning was shown and reports it in two ways. Firebase gets a
 * fixed universal-analytics category and action pair. Web analytics gets a JSON payload holding
 * the event id and page-view id.
 */
package com.renmero.mobile.android.lib.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1
import java.util.UUID

data class FailedPaymentsWarningDisplayedEvent(val pageViewId: UUID?, val message: String) :
    AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    /**
     * The page-view id is the session id used for web reporting.
     */
    override val sessionId: UUID?
        get() = pageViewId
    
    /**
     * Category and action are constants, so every instance maps to the same Firebase event.
     */
    override val config: GoogleAnalyticsEvent
        get() = UniversalAnalyticsEventEventV1(
            eventCategory = "failedPaymentWarningAlertEvent",
            eventAction = "FailedPayment"
        )
    
    /**
     * Throws IllegalStateException if pageViewId is null. Otherwise it serializes the event id and
     * page-view id through the displayed-event DTO.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String? {
        val sessionId = sessionId ?: error("pageViewId cannot be null")

        @Suppress("MagicNumber")
        return webConfig.serializeToJson(
            FailedPaymentsWarningDisplayedEventDto(
                FailedPaymentsWarningDisplayedEventDto.Data(
                    id = eventIdString,
                    pageViewId = sessionId
                )
            ),
            FailedPaymentsWarningDisplayedEventDto.serializer()
        )
    }
}
