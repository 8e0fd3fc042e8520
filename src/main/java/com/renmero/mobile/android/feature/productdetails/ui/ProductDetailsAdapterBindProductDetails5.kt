/*
 * Adapts a six-argument promotion click callback to the five-argument Function5 shape by fixing
 * the product id from the held ProductDetails as the first argument. The other five arguments pass
 * through unchanged and in the same order, so a caller that only knows the promotion can still
 * report which product it belongs to.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetails
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference

/**
 * details.productId is read on each invoke rather than copied at construction.
 */
private class ProductDetailsAdapterBindProductDetails5(
    private val callback: (
        ProductId,
        PromotionReference,
        Int,
        String,
        PromotionType,
        RetailerPromotionReference
    ) -> Unit,
    private val details: ProductDetails
) : Function5<PromotionReference, Int, String, PromotionType, RetailerPromotionReference, Unit> {

    // Prepends the product of these details to the promotion click arguments
    override fun invoke(
        promotionReference: PromotionReference,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        retailerPromotionReference: RetailerPromotionReference
    ) = callback(
        details.productId,
        promotionReference,
        index,
        promotionName,
        promotionType,
        retailerPromotionReference
    )
}
