/*
 * Captures one promotion and its position so that a no-argument click can be forwarded as the
 * five-argument promotion callback.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetails
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference

private class ProductDetailsAdapterFillPromotions11(
    private val callback: (PromotionReference, Int, String, PromotionType, RetailerPromotionReference) -> Unit,
    private val promotion: ProductDetails.Promotion,
    private val index: Int
) : Function0<Unit> {

    /**
     * A null promotion name becomes an empty string because the callback takes a non-null String.
     * The index is the value captured at construction; for example, 2 is passed even if the
     * promotion moves.
     */
    override fun invoke() = callback(
        promotion.promotionReference,
        index,
        promotion.name.orEmpty(),
        promotion.type,
        promotion.retailerPromotionReference
    )
}
