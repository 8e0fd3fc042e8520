/*
 * Serializable payload that nests one Data record, holding an event id and a page view id, under a
 * single key taken from the property name.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEventDto(
    val failedPaymentWarningModalUpdatePaymentDetailsButtonClickedEvent: Data,
) {

    @Serializable
    data class Data(
        val id: String,
        val pageViewId: String,
    )
}
