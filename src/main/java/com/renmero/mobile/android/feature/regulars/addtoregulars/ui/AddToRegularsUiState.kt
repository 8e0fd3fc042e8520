/*
 * Holds the state for the add-to-regulars screen. Each with-method returns a copy with one field
 * changed, and withQuantity clamps the quantity into range.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import com.renmero.mobile.android.feature.regulars.Frequency
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel

data class AddToRegularsUiState(
    val title: String,
    val imageUrl: String,
    val price: String,
    val maxQuantity: Int? = null,
    val quantity: Int = 1,
    val frequency: Frequency = Frequency.Weekly,
    val isLoading: Boolean = false,
    val taxCodes: ProductTaxCodesUIModel?,
    val requiresAgeVerification: Boolean = false,
    val shouldBlur: Boolean = false
) {
    /**
     * Computed once from constructor values, and recomputed on every copy. For example,
     * maxQuantity 5 with quantity 5 gives true.
     */
    val atMaxQuantity: Boolean = maxQuantity != null && quantity == maxQuantity

    // Keeps the quantity at least 1 and no more than maxQuantity, when one is set
    fun withQuantity(quantity: Int) = copy(
        quantity = if (quantity < 1) {
            1
        } else if (maxQuantity != null && quantity > maxQuantity) {
            // With maxQuantity 3, withQuantity(7) yields 3, while withQuantity(0) yields 1 from
            // the branch above.
            maxQuantity
        } else {
            quantity
        }
    )
    fun withFrequency(frequency: Frequency) = copy(frequency = frequency)
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
