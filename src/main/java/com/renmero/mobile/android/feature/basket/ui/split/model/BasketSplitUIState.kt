/*
 * Immutable screen state for the split basket view. It groups loading and error flags, dialog
 * visibility, checkout groups with per-group expansion, blockers, banner and content-block models,
 * display options and popup selections. Every field has a default, so an empty state needs no
 * arguments.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.feature.basket.ui.model.ProductSelectionState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

/**
 * As a data class, updates go through copy, and equality compares every constructor field.
 */
data class BasketSplitUIState(
    val removeOutOfStockLoading: Boolean = false,
    val isLoading: Boolean = false,
    val errorDuringCartFetch: Boolean = false,
    val showClearBasketConfirmationDialog: Boolean = false,
    val checkoutGroups: List<BasketSplitGroup> = emptyList(),
    // Expanded state per checkout group
    val checkoutGroupExpandedMap: Map<String, Boolean> = emptyMap(),
    val failedPayments: BasketBlockers = BasketBlockers(),
    val showSmartShopCard: Boolean = false,
    val horizontalBannerState: HorizontalBannerState? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val useComposableSummaryView: Boolean = false,
    val trashButtonEnabled: Boolean = false,
    val isUepEnabled: Boolean = false,
    val viewType: BasketProductUiModel = BasketProductUiModel.LIST,
    val productCardPopupData: ProductSelectionState = ProductSelectionState.Empty,
    val selectedPropositionState: PropositionBadgeState = PropositionBadgeState.HiddenState,
    val ageVerificationCheckoutData: CheckoutUiData? = null,
) {
    /**
     * Computed from checkoutGroups on each read rather than stored, so it is not a constructor
     * parameter and takes no part in equals, hashCode or copy.
     */
    val hasCheckoutGroups: Boolean
        get() = SingleItemSplitChecks.isSingleItemSplit(checkoutGroups)
}
