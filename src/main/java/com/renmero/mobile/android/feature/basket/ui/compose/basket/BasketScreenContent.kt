/*
 * Chooses what the basket screen body shows from the current view state's basket: an empty-basket
 * layout, an items layout, or nothing. The callbacks, flows and layout values passed in go
 * straight to the chosen child composable. The one exception is onQuantityChanged, which each
 * branch wraps so that it reports its own BasketContentType.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketContentType
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Silences the static-analysis rules on method length and parameter count, which this long list of
 * forwarded callbacks would otherwise trip.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun BasketScreenContent(
    productListener: ProductListener,
    popupActions: PopupActions,
    basketStateFlow: StateFlow<UUID?>,
    viewState: BasketViewState,
    topInset: Int,
    bottomInset: Int,
    spacing: ProductItemSpacing,
    onBasketItemChanged: (BasketViewState.Basket.WithItemsOrEditing) -> Unit,
    onRetry: () -> Unit,
    onQuantityChanged: (BasketContentType) -> Unit,
    onSmartShopCardShown: () -> Unit,
    onFailedPaymentsAlertButtonClicked: () -> Unit,
    onSelectionCleared: () -> Unit,
    isUpsellVisible: Boolean,
    onDeleteClicked: () -> Unit,
    checkoutFlow: Flow<SummaryWidgetContent?>,
    basketDataFlow: StateFlow<Float?>,
    onEmptyBasketBottomSheetAction: (EmptyBasketBottomSheetAction) -> Unit,
    onActionButtonImpression: (Boolean) -> Unit,
    onBookSlotButtonClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onReportSummaryExpanded: () -> Unit,
    onReportSummaryCollapsed: () -> Unit,
    onBulkQuickAddClicked: () -> Unit,
    onTitleAnimationFinished: () -> Unit,
    onSavingsInfoClicked: (String) -> Unit,
    onSummaryLineIconClicked: (SummaryLineUI) -> Unit,
    onSmallOrderChargeInfoClicked: () -> Unit,
    onContentBlockClicked: () -> Unit,
    advertisementCallbacks: AdvertisementCallbacks,
    onFreeDeliveryProgressBarImpression: () -> Unit,
) {
    // Copied into a local val so the when below can smart-cast it to each basket subtype and read
    // that subtype's fields.
    val basket = viewState.basket
    // Only Empty and WithItemsOrEditing render anything, and any other basket subtype falls to the
    // empty else branch. The WithItemsOrEditing call passes its 28 arguments by position. Adding,
    // removing or reordering a parameter in BasketScreenContentWithItems therefore needs this list
    // changed to match. Otherwise same-typed callbacks, such as the many () -> Unit lambdas, could
    // be swapped without a compile error.
    when (basket) {
        is BasketViewState.Basket.Empty -> {
            // All arguments here are named, so the empty layout's parameter order does not matter.
            // It gets the Empty state's own fields plus the shared content block. When its first
            // content becomes visible, it reports BasketContentType.EMPTY through
            // onQuantityChanged.
            BasketScreenContentEmpty(
                showSmartShop = basket.instantShopAvailable,
                blockers = basket.failedPayments,
                contentBlock = viewState.contentBlockUiModel,
                onShow = onRetry,
                onFirstContentVisibleAction = {
                    onQuantityChanged(BasketContentType.EMPTY)
                },
                onSmartShopToggle = popupActions::onLoadingChanged,
                onSmartShopClick = onSelectionCleared,
                onPrimaryAction = popupActions::onShow,
                onFailedPaymentsClick = onFailedPaymentsAlertButtonClicked,
                onSmartShopDismiss = onSmartShopCardShown,
                onContentBlockClick = onContentBlockClicked,
                isRefreshing = isUpsellVisible,
                onRefresh = onDeleteClicked,
                pullToRefresh = basket.isPullToRefreshEnabled,
                badgeState = basket.selectedProposition,
            )
        }
        is BasketViewState.Basket.WithItemsOrEditing -> {
            // State reports from this branch are always tagged ITEMS.
            BasketScreenContentWithItems(
                productListener,
                popupActions,
                basketStateFlow,
                basket,
                viewState.contentBlockUiModel,
                topInset,
                bottomInset,
                spacing,
                checkoutFlow,
                basketDataFlow,
                onBasketItemChanged,
                onEmptyBasketBottomSheetAction,
                onActionButtonImpression,
                onBookSlotButtonClicked,
                onCheckoutClicked,
                onReportSummaryExpanded,
                onReportSummaryCollapsed,
                onTitleAnimationFinished,
                onSmallOrderChargeInfoClicked,
                onSavingsInfoClicked,
                onSummaryLineIconClicked,
                onBulkQuickAddClicked,
                onContentBlockClicked,
                advertisementCallbacks,
                onFreeDeliveryProgressBarImpression,
                { onQuantityChanged(BasketContentType.ITEMS) },
                isUpsellVisible,
                onDeleteClicked,
            )
        }
        else -> {}
    }
}
