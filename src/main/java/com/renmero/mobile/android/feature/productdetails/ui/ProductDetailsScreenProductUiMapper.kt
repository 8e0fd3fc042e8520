/*
 * Maps product data to a ProductUIModel by returning a card state built from ProductPreviews,
 * ignoring the given item and every option. Every product therefore appears as the same card.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.order.SubstituteStatus
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

class ProductDetailsScreenProductUiMapper : ProductUiMapper {
    /**
     * None of the thirteen parameters is read, so nulls, quantities and flags such as showPrices
     * or regularsEnabled do not change the result.
     */
    override fun toUiModel(
        productItem: ProductItem,
        alternativesState: ProductAlternativesViewState?,
        isEligibleForQuickAdd: Boolean,
        orderQuantity: String?,
        configs: ProductUIConfigs?,
        orderQuantityAccessibilityDescription: String?,
        showPrices: Boolean?,
        carouselProductCard: Boolean,
        substituteStatus: SubstituteStatus?,
        missingQuantity: Int?,
        canRemoveIfUnavailable: Boolean,
        regularsEnabled: Boolean,
        showMissingBanner: Boolean
    ): ProductUIModel {
        // Each call asks createProductCardState for a card built from ProductPreviews.productId,
        // so every input maps to a card for that one id.
        return ProductPreviews.createProductCardState(ProductPreviews.productId)
    }
}
