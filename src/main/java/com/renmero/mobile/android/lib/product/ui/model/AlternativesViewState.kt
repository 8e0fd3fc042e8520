package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState

/**
 * The alternatives carousel of a product list: the product whose alternatives are open (null:
 * none) and its alternatives. The cards inside the carousel show no alternatives of their own.
 */
data class AlternativesViewState(
    val productId: ProductId? = null,
    val alternatives: List<ProductItemWithId> = emptyList(),
    val alternativeSettings: ProductAlternativesViewState = ProductAlternativesViewState.NOT_DISPLAYING_ALTERNATIVES,
) {
    val showAlternatives: Boolean get() = productId != null && alternatives.isNotEmpty()
}
