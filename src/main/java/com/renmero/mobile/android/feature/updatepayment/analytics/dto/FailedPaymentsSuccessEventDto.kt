/*
 * Kotlinx serialization encodes this as an object whose single failedPaymentSuccessEvent key holds
 * the nested id, pageViewId and orderId.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FailedPaymentsSuccessEventDto(
    val failedPaymentSuccessEvent: Data,
) {
    @Serializable
    data class Data(
        val id: String,
        val pageViewId: String,
        val orderId: String,
    )
}
