package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
data class RefundAmountCalculationResponseDto(
    val selectedItems: List<SelectedItem>,
    val refundValueBreakdown: RefundValueBreakdown,
    ) {
    @Serializable
    data class RefundValueBreakdown(
        val taxComponents: List<TaxComponent>,
        @Contextual
        val net: g,
        @Contextual
        val gross: g,
        @Contextual
        val displayAmount: g,
    ) {
        /**
         * All three amounts are nullable, so a component can carry only its code and rate; taxRate
         * is kept as the received String.
         */
        @Serializable
        data class TaxComponent(
            val taxCode: String,
            val displayName: String?,
            val taxRate: String,
            @Contextual
            val taxAmount: g?,
            @Contextual
            val netAmount: g?,
            @Contextual
            val grossAmount: g?,
        )
    }

    @Serializable
    data class SelectedItem(
        val itemId: String,
        val selectedRefundables: List<RefundableAmountDto>,
    )
}
