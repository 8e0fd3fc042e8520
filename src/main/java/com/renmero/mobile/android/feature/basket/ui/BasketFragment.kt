/*
 * Hosts the basket screen in a Compose view and routes its callbacks to the view model and to
 * fragment-level handlers. The view model is created lazily on first access and scoped to this
 * fragment, and the card state, state flow and listener all read from it. An anonymous
 * PopupActions object forwards each popup callback to one view model method, except product moves,
 * which open a popup, and detach, which shows a badge. onCreateView passes the composable its
 * data, sizing values and callback references.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.basket.BasketViewModel
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.feature.basket.ui.compose.basket.BasketScreen
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.lib.common.gridcalculator.CompactGridCalculator
import com.renmero.mobile.android.lib.common.gridcalculator.WideGridCalculator
import com.renmero.mobile.android.lib.product.card.ProductCardContract

class BasketFragment : Hilt_BasketFragment<BasketViewModel>() {

    override val performanceScreen: BasketPerformanceScreen = BasketPerformanceScreen.BASKET

    /**
     * The viewModels delegate is lazy, so the view model is created on the first read of
     * viewModel.
     */
    private val viewModelDelegate = viewModels<BasketViewModel>()

    override val viewModel
        get() = viewModelDelegate.value

    /**
     * Read through the view model on each access, so it reflects the view model's current card
     * state.
     */
    val cardState: ProductCardContract
        get() = viewModel.productCardState

    /**
     * Each callback forwards to a single view model method, except onProductMoved and onDetach.
     */
    private val listener = object : PopupActions {
        override fun onShow() {
            viewModel.onCheckoutClick()
        }

        override fun onBasketItemChanged(basket: SelectedQuantities) {
            viewModel.onBasketEvent(basket)
        }

        override fun onQuantityChanged(enabled: Boolean, product: ProductItem, quantity: Int) {
            viewModel.onSlotSelected(enabled, product, quantity)
        }

        override fun onDeleteClicked() {
            viewModel.onSelectAllClick()
        }

        override fun onDetach() {
            // Passes the fragment's current activity together with the view model's uuid.
            pharmacyBadgeAction.showBadge(viewModel.uuid(), activity)
        }

        override fun onProductAdded(product: ProductItem, pharmacyBadgeModel: AnalyticsProductListData) {
            viewModel.sendRemoveAnalytics(product, pharmacyBadgeModel)
        }

        override fun onRetry() {
            viewModel.processRemoval()
        }

        override fun onSelectionCleared() {
            viewModel.toggleSelectAll()
        }

        // Generic types are erased, so the cast succeeds for any Pair; callers must supply Int
        // values, which are only checked when openProductPopup reads them.
        override fun onProductMoved(item: Pair<*, *>, productItem: ProductItem, selectedSlot: AnalyticsProductListData) {
            @Suppress("UNCHECKED_CAST")
            openProductPopup(item as Pair<Int, Int>, requireView(), productItem, selectedSlot)
        }

        override fun onHide() {
            viewModel.onRemoveAnalytics()
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            viewModel.onToggleAll(isLoading)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // content builds a ComposeView whose composition follows this fragment's view lifecycle.
        return content {
            OspThemeContent {
                BasketScreen(
                    viewModel,
                    cardState,
                    listener,
                    viewModel.stateFlow,
                    WideGridCalculator.INSTANCE.resolveValue(LocalContext.current),
                    CompactGridCalculator.INSTANCE.resolveValue(LocalContext.current),
                    ProductItemSpacing.current(),
                    ::showBasketWithItemsOrEditingViews,
                    ::onNoItemsShown,
                    ::logContentType,
                    viewModel::onTrySmartShopButtonClick,
                    viewModel::onRefreshRequested,
                    // Supplies this fragment as the host for the screen
                    { this@BasketFragment },
                    navigator::navigate,
                    ::handleUriEvent,
                    ::handleUriLaunchEvent,
                    ::showInvalidSlotSheet,
                    ::showSmallOrderCharge,
                    ::handleBannerAction,
                    ::showEmptyBasketDialog,
                    ::showViewModeDisabledDialog
                )
            }
        }
    }

    /**
     * With no items shown, any open popup is closed.
     */
    private fun onNoItemsShown() {
        closePopUp()
    }

    private fun showBasketWithItemsOrEditingViews(event: BasketViewState.Basket.WithItemsOrEditing) {
        // Keeps the open popup in step with the popup item of each basket-with-items or editing
        // state.
        updatePopupItem(event.popupItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the search bar is cleared again whenever the view is
        // recreated.
        viewModel.clearSearchBar()
    }
}
