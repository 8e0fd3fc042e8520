/*
 * Serializable request for a refund calculation: a delivery timestamp string plus the selected
 * items, each with a quantity, an optional note and refundables carrying amounts and net/gross
 * prices.
 */
package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class MobileRefundAmountCalculationRequest(
    val selectedItems: List<SelectedItem>,
    val deliveryDateTime: String,
) {

    @Serializable
    data class SelectedItem(
        val itemId: String,
        val productId: String,
        val selectedQuantity: Int,
        val availableRefundables: List<Refundable>,
        val reasonNote: String? = null,
    ) {
        /**
         * refundableAmount is contextual, so the Json setup must register a Money serializer or
         * encoding fails.
         */
        @Serializable
        data class Refundable(
            val refundableId: String,
            @Contextual
            val refundableAmount: Money,
            val price: NetGrossPriceDto,
        ) {
            companion object
        }

        companion object
    }

    companion object
}
