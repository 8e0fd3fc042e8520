/*
 * Serializable payload nesting a failed-payment warning alert's id and page view id inside one
 * wrapper object.
 */
package com.renmero.mobile.android.lib.basket.analytics.event

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class FailedPaymentsWarningDisplayedEventDto(
    val failedPaymentWarningAlertEvent: Data,
) {
    /**
     * Because pageViewId is marked Contextual, the serializers module in use must supply a UUID
     * serializer.
     */
    @Serializable
    internal data class Data(
        val id: String,
        val pageViewId: @Contextual UUID,
    )
}
