/*
 * Describes one ordered product with counts per outcome (available, substituted, missing,
 * returned), each defaulting to zero, plus its substitutes and image ids.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class OrderDetailsItem(
    val availableQuantity: Int = 0,
    val substitutedQuantity: Int = 0,
    val missingQuantity: Int = 0,
    val returnedQuantity: Int = 0,
    val productInfo: ProductItem,
    val substitutes: List<SubstituteItem>,
    val imageIds: List<String> = listOf()
) {

    /**
     * A substitute product with its quantity, which defaults to zero, and a required accepted
     * flag.
     */
    data class SubstituteItem(
        val quantity: Int = 0,
        val accepted: Boolean,
        val productInfo: ProductItem,
        val imageIds: List<String> = emptyList()
    )
}
