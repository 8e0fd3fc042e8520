package com.renmero.mobile.android.core.common.domain.model.product

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference

/**
 * What the product details screen shows of one product: the product, its promotions, the
 * optional detailed description, the detail sections and the text shared for it.
 */
data class ProductDetails(
    val productItem: ProductItem,
    val promotions: List<Promotion>,
    val detailedDescription: DetailedDescription?,
    val sections: List<ProductDetailsSection>,
    val shareMessage: String,
) {

    /**
     * A promotion of the product; its name may be missing.
     */
    data class Promotion(
        val promotionReference: PromotionReference,
        val name: String?,
        val type: PromotionType,
        val retailerPromotionReference: RetailerPromotionReference,
    )

    data class DetailedDescription(val title: String, val content: String)
}
