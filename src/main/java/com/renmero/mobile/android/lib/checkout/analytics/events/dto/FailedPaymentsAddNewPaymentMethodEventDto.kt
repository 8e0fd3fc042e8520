/*
 * Serializable analytics payload that nests the event fields in Data under the single
 * addFundingInstrumentEvent property.
 */
package com.renmero.mobile.android.lib.checkout.analytics.events.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class FailedPaymentsAddNewPaymentMethodEventDto(
    val addFundingInstrumentEvent: Data,
) {
    /**
     * pageViewId is Contextual, so the serializers module must register a UUID serializer.
     */
    @Serializable
    data class Data(
        val id: String,
        @Contextual val pageViewId: UUID,
        val action: String,
        val type: String,
    )
}
