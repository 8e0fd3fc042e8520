/*
 * Nests the back-to-shop event fields under one named key, with pageViewId as a plain string.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
data class FailedPaymentsBackToShopEventDto(val failedPaymentSuccessBackToShopEvent: Data) {
    @Serializable
    data class Data(val id: String, val pageViewId: String)
}
