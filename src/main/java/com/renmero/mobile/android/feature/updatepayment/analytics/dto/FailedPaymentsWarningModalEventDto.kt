/*
 * Same shape as the select-funding payload, but its nested id and pageViewId sit under a
 * failedPaymentWarningModalEvent key.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FailedPaymentsWarningModalEventDto(
    val failedPaymentWarningModalEvent: Data,
) {
    @Serializable
    data class Data(
        val id: String,
        val pageViewId: String,
    )
}
