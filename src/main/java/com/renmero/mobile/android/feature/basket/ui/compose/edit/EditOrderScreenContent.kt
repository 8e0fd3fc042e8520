/*
 * Renders the edit-order screen by choosing between the empty-basket layout and the
 * basket-with-items layout, and wiring each layout's callbacks to EditOrderViewModel handlers or
 * to the caller's lambdas. Nothing is drawn unless the basket is WithItemsOrEditing, and that
 * includes the dialog. An optional edit-order card goes into whichever layout is chosen. The view
 * model's dialog state is collected afterwards and can add an edit dialog.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.feature.basket.EditOrderViewModel
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketContentType
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.BasketViewState.Basket.WithItemsOrEditing
import com.renmero.mobile.android.feature.basket.ui.compose.basket.BasketScreenContentEmpty
import com.renmero.mobile.android.feature.basket.ui.compose.basket.BasketScreenContentWithItems
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActionsWithDefaults
import com.renmero.mobile.android.lib.product.ui.ProductListener

import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

@Composable
fun EditOrderScreenContent(
    viewModel: EditOrderViewModel,
    productListener: ProductListener,
    popupActions: PopupActionsWithDefaults,
    basketStateFlow: StateFlow<UUID?>,
    basketViewState: BasketViewState,
    top: Int,
    bottom: Int,
    realProductItemSpacing: ProductItemSpacing,
    onBasketAction: (WithItemsOrEditing) -> Unit,
    onClickEmpty: () -> Unit,
    onTabChanged: (BasketContentType) -> Unit,
    onClickOnEmptyRetry: () -> Unit,
) {
    // This uses lifecycle-aware collection, so the value stops updating while the lifecycle is
    // below STARTED. The same value goes to the empty layout's retry argument and to the
    // with-items layout's shouldCollapse.
    val retryFlow by viewModel.retryFlow.collectAsStateWithLifecycle()
    val viewStateBasket = basketViewState.basket
    if (viewStateBasket is WithItemsOrEditing) {
        val cardData = viewStateBasket.editOrderOptionsCardData
        // This stays null when the basket has no card data, so neither layout gets slot content.
        // Both branches share the same lambda.
        val editOrderCard: (@Composable () -> Unit)? = cardData?.let { data ->
            @Composable {
                EditOrderCard(data, popupActions)
            }
        }
        // Only isEmpty() decides the branch, so an editing basket with no items still gets the
        // empty layout.
        if (viewStateBasket.isEmpty()) {
            val orderItemsWithLimit = viewStateBasket.failedPayments
            // These arguments are positional, so their order must match BasketScreenContentEmpty's
            // parameters. The leading false and the two {} lambdas are fixed for this screen, and
            // the tab is reported as EMPTY.
            BasketScreenContentEmpty(
                false,
                orderItemsWithLimit,
                basketViewState.contentBlockUiModel,
                onClickEmpty,
                { onTabChanged(BasketContentType.EMPTY) },
                popupActions::onLoadingChanged,
                {},
                popupActions::onShow,
                onClickOnEmptyRetry,
                {},
                viewModel::onContentBlockClicked,
                retryFlow,
                viewModel::onPullToRefresh,
                viewStateBasket.isPullToRefreshEnabled,
                editOrderCard,
                viewStateBasket.selectedProposition,
            )
        } else {
            val contentBlockUiModel = basketViewState.contentBlockUiModel
            val checkoutType = viewModel.checkoutFlow
            val copy = viewModel.basketStateFlowCopy
            // top and bottom are passed on as backgroundColor and homeSectionId. The tab is
            // reported as ITEMS through onScrollEnd. onActionClick reads pageViewId at click time,
            // not when the screen is composed.
            BasketScreenContentWithItems(
                productListener = productListener,
                popupActions = popupActions,
                flowState = basketStateFlow,
                basket = viewStateBasket,
                contentBlock = contentBlockUiModel,
                backgroundColor = top,
                homeSectionId = bottom,
                itemSpacing = realProductItemSpacing,
                summaryFlow = checkoutType,
                overlayStateFlow = copy,
                onShow = onBasketAction,
                onEmptyBasketAction = viewModel::onEmptyBasketBottomSheetAction,
                onActionButtonImpression = viewModel::onActionButtonImpression,
                onPrimaryClick = viewModel::onBookSlotButtonClicked,
                onActionClick = { viewModel.onCheckoutClicked(viewModel.pageViewId) },
                onSummaryClick = viewModel::onReportSummaryExpanded,
                onSheetClick = viewModel::onReportSummaryCollapsed,
                onSelectionClick = viewModel::onTitleAnimationFinished,
                onSelectionAction = viewModel::onSmallOrderChargeInfoClicked,
                onRemoveSelected = viewModel::onSavingsInfoClicked,
                onRemoveAll = viewModel::onSummaryLineIconClicked,
                onSecondAction = viewModel::onBulkQuickAddClicked,
                onRetry = viewModel::onContentBlockClicked,
                shouldCollapse = retryFlow,
                onFooterClick = viewModel::onPullToRefresh,
                advertisementCallbacks = viewModel,
                onScrollStart = viewModel::onFreeDeliveryProgressBarImpression,
                onScrollEnd = { onTabChanged(BasketContentType.ITEMS) },
                onContentSlot = editOrderCard,
            )
        }
        // Unlike retryFlow, this uses collectAsState, so it keeps collecting while in composition
        // whatever the lifecycle state. It is only collected in the WithItemsOrEditing branch.
        val uiState by viewModel.dialogStateFlow
            .collectAsState()
        (uiState as? EditDialogState)?.let {
            // Any state other than EditDialogState shows no dialog. The dialog comes after the
            // layout, so it is composed on top of it.
            EditDialogContent.EditDialog(it, androidx.compose.runtime.r.of(currentComposer), 0)
        }
    }
}
