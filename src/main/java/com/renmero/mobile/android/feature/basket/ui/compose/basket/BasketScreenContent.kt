package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketContentType
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.product.ui.ProductListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The long parameter list exists because this composable only routes. It forwards each dependency
 * to whichever of the two layouts the basket state selects.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun BasketScreenContent(
    productListener: ProductListener,
    popupActions: PopupActions,
    productCountLimitFlow: StateFlow<ProductCountLimit?>,
    viewState: BasketViewState,
    unmodifiedItemCount: Int,
    unmodifiedGroupCount: Int,
    productItemSpacing: ProductItemSpacing,
    onItemsChanged: (Basket?) -> Unit,
    onRefresh: () -> Unit,
    onStateReported: (BasketContentType) -> Unit,
    onSubmitClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onDeliveryInfoClicked: () -> Unit,
    pullToRefreshEnabled: Boolean,
    onTrashClicked: () -> Unit,
    basketBlockersFlow: Flow<BasketBlockers>,
    recentlyPurchasedFlow: StateFlow<List<ProductItem>>,
    tagOnScrollCallback: (position: Int) -> Unit,
    tagOnLaunchScrollCallback: (position: Int) -> Unit,
    selectionOnScrollCallback: () -> Unit,
    categorySelectionOnScrollCallback: () -> Unit,
    onTetrisScrollCallback: () -> Unit,
    onRecentlyPurchasedOnScrollCallback: () -> Unit,
    onTagClicked: () -> Unit,
    onTagPreselected: () -> Unit,
    onDeselectAllClicked: (categoryListIndex: Int) -> Unit,
    onSelectAllClicked: (categoryListIndex: Int) -> Unit,
    onAnimatedSelectionHeaderImageLoaded: () -> Unit,
    onAnimatedSelectionHeaderClicked: () -> Unit,
    advertisementCallbacks: AdvertisementCallbacks,
    onSticky: () -> Unit,
) {
    // Held in a local so each when branch can smart-cast it to its subtype.
    val basket = viewState.basket
    // Any other basket state draws nothing here and reports no content type.
    when (basket) {
        is BasketViewState.Basket.EmptyState -> {
            // The empty layout never receives the product listener, the flows or the scroll
            // callbacks, so only the empty-state handlers are passed on. Its state report is
            // always tagged EMPTY, whatever the child reports.
            BasketScreenContentEmpty(
                instantShopAvailable = basket.instantShopAvailable,
                failedPayments = basket.failedPayments,
                contentBlockUiModel = viewState.contentBlockUiModel,
                onSubmitClicked = onSubmitClicked,
                onStateReported = {
                    onStateReported(BasketContentType.EMPTY)
                },
                onEmptyTrolleyShown = popupActions::onEmptyTrolleyShown,
                onRefresh = onRefresh,
                onContinueShoppingClicked = popupActions::onContinueShoppingClicked,
                onCheckoutClicked = onCheckoutClicked,
                onDeliveryInfoClicked = onDeliveryInfoClicked,
                onTrashClicked = onTrashClicked,
                pullToRefreshEnabled = pullToRefreshEnabled,
                onAnimatedSelectionHeaderClicked = onAnimatedSelectionHeaderClicked,
                showPropositionBadge = basket.showPropositionBadge,
                propositionBadgeState = basket.propositionBadgeState,
            )
        }
        is BasketViewState.Basket.WithItemsOrEditing -> {
            // Several scroll callbacks are passed under click or first-launch names. For example,
            // tagOnScrollCallback becomes onSelectOrAddProductsClicked and
            // selectionOnScrollCallback becomes onRecentlyPurchasedViewMoreClicked. These pairs
            // are easy to swap when editing. State reports from this branch are always tagged
            // ITEMS.
            BasketScreenContentWithItems(
                onSticky = onSticky,
                productListener = productListener,
                popupActions = popupActions,
                productCountLimitFlow = productCountLimitFlow,
                basket = basket,
                contentBlockUiModel = viewState.contentBlockUiModel,
                unmodifiedItemCount = unmodifiedItemCount,
                unmodifiedGroupCount = unmodifiedGroupCount,
                productItemSpacing = productItemSpacing,
                basketBlockersFlow = basketBlockersFlow,
                recentlyPurchasedFlow = recentlyPurchasedFlow,
                onItemsChanged = onItemsChanged,
                onSelectOrAddProductsClicked = tagOnScrollCallback,
                onSelectProductsFirstLaunch = tagOnLaunchScrollCallback,
                onRecentlyPurchasedViewMoreClicked = selectionOnScrollCallback,
                onRecentlyPurchasedFirstLaunch = onRecentlyPurchasedOnScrollCallback,
                onTetrisItemsClicked = onTetrisScrollCallback,
                onTagClicked = onTagClicked,
                onTagPreselected = onTagPreselected,
                onStateReported = {
                    onStateReported(BasketContentType.ITEMS)
                },
                onCategorySelectionFirstLaunch = categorySelectionOnScrollCallback,
                onDeselectAllClicked = onDeselectAllClicked,
                onSelectAllClicked = onSelectAllClicked,
                onAnimatedSelectionHeaderClicked = onAnimatedSelectionHeaderClicked,
                onAnimatedSelectionHeaderImageLoaded = onAnimatedSelectionHeaderImageLoaded,
                pullToRefreshEnabled = pullToRefreshEnabled,
                onTrashClicked = onTrashClicked,
                advertisementCallbacks = advertisementCallbacks,
            )
        }
        else -> {}
    }
}
