/*
 * Holds the kotlinx.serialization payload for starting a refund request: the refundable items,
 * with prices, quantities and refundable amounts, and the refund reasons grouped by category. The
 * Money fields are @Contextual, so the Json instance needs a Money serializer registered.
 */
package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class RefundRequestCreationViewDto(
    val availableItems: List<AvailableItemDto>,
    val refundReasonsPerCategory: List<RefundCategoryDto>,
) {
    /**
     * sellerId and restrictedVisibility have no default, so by default their keys must be present
     * in the JSON, even when their value is null.
     */
    @Serializable
    data class AvailableItemDto(
        val itemId: String,
        val productId: String,
        val price: NetGrossPriceWithHintDto,
        val availableQuantity: Int,
        val availableRefundables: List<RefundableAmountDto>,
        val productName: String,
        val productImageIds: List<String>,
        val retailerProductId: String,
        val sellerId: String?,
        val restrictedVisibility: String?,
    ) {
        /**
         * Both net and gross prices decode through that contextual Money serializer.
         */
        @Serializable
        data class NetGrossPriceWithHintDto(
            @Contextual
            val net: Money,
            @Contextual
            val gross: Money,
            val averageHint: Boolean,
        )
    }

    @Serializable
    data class RefundCategoryDto(
        val categoryId: String,
        val categoryDescription: String?,
        val reasons: List<RefundReasonDto>,
    ) {
        @Serializable
        data class RefundReasonDto(
            val reasonId: String,
            val reasonDescription: String?,
        )
    }
}
