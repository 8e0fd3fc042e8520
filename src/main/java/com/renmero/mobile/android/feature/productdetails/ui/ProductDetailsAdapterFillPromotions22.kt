/*
 * Defers a promotion click, calling the callback with a title and the promotion at the stored
 * index.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.product.ProductDetails

private class ProductDetailsAdapterFillPromotions22(
    private val callback: (String, ProductDetails.Promotion) -> Unit,
    private val title: String,
    private val promotions: List<ProductDetails.Promotion>,
    private val index: Int
) : Function0<Unit> {

    /**
     * The element is looked up only at invoke, so an index past the list's end throws then, not at
     * construction.
     */
    override fun invoke() = callback(title, promotions[index])
}
