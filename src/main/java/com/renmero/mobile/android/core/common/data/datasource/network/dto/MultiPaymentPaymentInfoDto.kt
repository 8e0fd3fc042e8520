/*
 * Describes one payment within a multi-payment as decoded from JSON, nesting method, funding
 * instrument, charge time and adjustment objects.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class MultiPaymentPaymentInfoDto(
    @SerialName("paymentId") val paymentId: String,
    @SerialName("paymentMethod") val paymentMethod: MultiPaymentMethodDto,
    @SerialName("fundingInstrument") val fundingInstrument: MultiPaymentFundingInstrumentDto,
    @SerialName("total") val total: @Contextual Money,
    @SerialName("chargeTime") val chargeTime: ChargeTimeDto?,
    @SerialName("lastCheckoutAdjustment") val lastCheckoutAdjustment: LastCheckoutAdjustment,
    @SerialName("failed") val failed: Boolean = false,
)
