/*
 * Declares the single mapping from a ProductItem to its card's ProductUIModel, with the card
 * configuration and the screen flags as optional inputs.
 */
package com.renmero.mobile.android.lib.product.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.order.SubstituteStatus
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

/**
 * Maps a product to the UI model of its product card, with the card configuration and the
 * screen's flags.
 */
interface ProductUiMapper {
    /**
     * Every parameter after productItem has a default of null or false, so a caller names only the
     * flags its screen sets. Passing only the product gives a card with no alternatives state, no
     * quick add, no order quantity and null configs.
     */
    fun toUiModel(
        productItem: ProductItem,
        alternativesState: ProductAlternativesViewState? = null,
        isEligibleForQuickAdd: Boolean = false,
        orderQuantity: String? = null,
        configs: ProductUIConfigs? = null,
        orderQuantityAccessibilityDescription: String? = null,
        showPrices: Boolean? = null,
        carouselProductCard: Boolean = false,
        substituteStatus: SubstituteStatus? = null,
        missingQuantity: Int? = null,
        canRemoveIfUnavailable: Boolean = false,
        regularsEnabled: Boolean = false,
        showMissingBanner: Boolean = false,
    ): ProductUIModel
}
