/*
 * Nests the back-to-orders event fields under one named key for serialization.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class FailedPaymentsBackToOrdersEventDto(val failedPaymentSuccessBackToOrdersEvent: Data) {
    /**
     * The Json instance must register a contextual UUID serializer for pageViewId.
     */
    @Serializable
    data class Data(
            val id: String,
            @Contextual val pageViewId: UUID
    )
}
