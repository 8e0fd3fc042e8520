/*
 * Kotlinx serialization encodes this as an object whose single selectFundingInstrumentEvent key
 * holds the nested id and pageViewId.
 */
package com.renmero.mobile.android.feature.updatepayment.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FailedPaymentsSelectPaymentMethodEventDto(
    val selectFundingInstrumentEvent: Data,
) {
    @Serializable
    data class Data(
        val id: String,
        val pageViewId: String,
    )
}
