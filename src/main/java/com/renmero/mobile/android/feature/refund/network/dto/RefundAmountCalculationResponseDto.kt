/*
 * Models the decoded result of a refund amount calculation: the selected items with their
 * refundable amounts, and a money breakdown split into per-tax components.
 */
package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class RefundAmountCalculationResponseDto(
    val selectedItems: List<SelectedItem>,
    val refundValueBreakdown: RefundValueBreakdown,
    ) {
    @Serializable
    data class RefundValueBreakdown(
        val taxComponents: List<TaxComponent>,
        @Contextual
        val net: Money,
        @Contextual
        val gross: Money,
        @Contextual
        val displayAmount: Money,
    ) {
        /**
         * Unlike the breakdown totals, each amount here may be null, and the rate is kept as a
         * String.
         */
        @Serializable
        data class TaxComponent(
            val taxCode: String,
            val displayName: String?,
            val taxRate: String,
            @Contextual
            val taxAmount: Money?,
            @Contextual
            val netAmount: Money?,
            @Contextual
            val grossAmount: Money?,
        )
    }

    @Serializable
    data class SelectedItem(
        val itemId: String,
        val selectedRefundables: List<RefundableAmountDto>,
    )
}
