/*
 * Serializable event payload that nests an id, a page-view id and an order id, all plain strings,
 * under one wrapper key when encoded.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
data class FailedPaymentsEventDto(
    val failedPaymentEvent: Data,
) {

    @Serializable
    data class Data(
        val id: String,
        val pageViewId: String,
        val orderId: String,
    )
}
