/*
 * Sets the JSON shape of an alert-click event; the UUID is @Contextual, so the serializers module
 * must supply its encoder.
 */
package com.renmero.mobile.android.lib.basket.analytics.event

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class FailedPaymentsWarningAlertClickedEventDto(
    val failedPaymentWarningAlertLinkClickedEvent: Data
) {

    @Serializable
    data class Data(
        val id: String,
        @Contextual
        val pageViewId: UUID
    )
}
