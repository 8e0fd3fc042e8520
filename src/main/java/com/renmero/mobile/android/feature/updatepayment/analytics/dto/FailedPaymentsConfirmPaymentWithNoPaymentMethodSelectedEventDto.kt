/*
 * Serializable event payload that nests an id and a page-view UUID under one wrapper key when
 * encoded.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEventDto(
    val failedPaymentConfirmPaymentWithNoInstrumentSelectedEvent: Data,
) {

    @Serializable
    data class Data(
        val id: String,
        @Contextual
        val pageViewId: UUID,
    )
}
