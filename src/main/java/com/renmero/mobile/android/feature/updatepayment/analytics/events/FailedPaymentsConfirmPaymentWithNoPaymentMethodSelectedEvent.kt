/*
 * Analytics event for confirming payment while no payment method is selected. It carries only the
 * page view id, which also serves as the session id. serialize builds the DTO's Data from the
 * event id and the session id, then serializes it through the config and returns the JSON string.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.updatepayment.analytics.dto.FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEventDto
import java.util.UUID

/**
 * That event will be fired after user click on confirm payment button but with no payment method selected.
 */
internal data class FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEvent(
    private val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * Because pageViewId is exposed as sessionId, each such event is tied to the page view it was
     * created for.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return with(config) {
            serializeToJson(
                FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEventDto(
                    FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId,
                    )
                ),
                FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEventDto.serializer()
            )
        }
    }
}
