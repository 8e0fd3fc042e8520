/*
 * Converts a BasketState into the toolbar's PriceLabelData, producing data only for a visible
 * basket and deriving badge text, badge type and minimum-order tax info from its label.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

import com.renmero.mobile.android.lib.basket.ui.AppBarBadgeType
import com.renmero.mobile.android.lib.basket.ui.PriceLabelData
import javax.inject.Inject

class BasketVisibilityMapper @Inject constructor() {

    /**
     * A null isLoading counts as not loading, so only an explicit true marks the label as loading.
     */
    fun map(
        state: BasketState,
        isLoading: Boolean?,
    ): PriceLabelData? {
        if (state is BasketState.BasketVisible) {
            val label = state.label
            // For example, Savings("Save 2") gives that text with AppBarBadgeType.Savings, while
            // Gone gives null for both.
            val priceLabelText = when (label) {
                is BasketState.BasketLabel.Savings -> label.text
                is BasketState.BasketLabel.MinimumOrder -> label.text
                else -> null
            }
            val labelType = when (label) {
                is BasketState.BasketLabel.Savings -> AppBarBadgeType.Savings
                is BasketState.BasketLabel.MinimumOrder -> AppBarBadgeType.MinimumOrder
                else -> null
            }
            val minimumOrderTaxPriceInfo = (label as? BasketState.BasketLabel.MinimumOrder)?.taxInfo
            return PriceLabelData(
                isLoading == true,
                state.basketPrice,
                state.taxPriceInfo,
                priceLabelText,
                labelType,
                minimumOrderTaxPriceInfo,
            )
        }
        // ShowEditOrderLabelButNotBasket and BasketInvisible both end here.
        return null
    }
}
