/*
 * Builds the basket screen in Jetpack Compose from two overloads. The stateful one takes a
 * BasketViewModel, runs the product card and basket event effects and collects the view model's
 * flows while the lifecycle allows. It then passes plain values and view model method references
 * to the stateless overload. The stateless overload picks what to draw from the LoadState. Alert
 * state is kept locally: BasketEventEffect sets it, and a confirm or dismiss in the dialog clears
 * it again.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.basket.BasketViewModel
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketContentType
import com.renmero.mobile.android.feature.basket.ui.AlertType
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stateful entry point that binds the view model to the stateless overload; the fragment-level
 * actions such as navigation, URI launches and dialogs come in as lambdas supplied by the caller.
 */
@Composable
fun BasketScreen(
    viewModel: BasketViewModel,
    productListener: ProductListener,
    popupActions: PopupActions,
    basketStateFlow: StateFlow<UUID?>,
    topInset: Int,
    bottomInset: Int,
    spacing: ProductItemSpacing,
    onBasketItemChanged: (BasketViewState.Basket.WithItemsOrEditing) -> Unit,
    onRetry: () -> Unit,
    onQuantityChanged: (BasketContentType) -> Unit,
    onSelectionCleared: () -> Unit,
    onDeleteClicked: () -> Unit,
    requireFragment: () -> Fragment,
    navigateTo: (Navigator.Route) -> Unit,
    launchUri: (BasketEvent.LaunchUri) -> Unit,
    launchWebUrl: (BasketEvent.LaunchWebUrl) -> Unit,
    showInvalidSlotDialog: () -> Unit,
    showSmallOrderChargeBottomSheet: (SmallOrderChargeBottomSheetState) -> Unit,
    showBannerActionResult: (BannerAction) -> Unit,
    showEmptyBasketDialog: () -> Unit,
    showViewModeDisabledDialog: () -> Unit
) {
    // Alert requested by basket events; cleared once it is confirmed or dismissed.
    var alertType by remember { mutableStateOf<AlertType?>(null) }
    // The basket id is passed as a lambda rather than a value, so each call reads basketId.value
    // at that moment instead of the value captured during this composition.
    ProductCardEventEffect(
        requireFragment,
        viewModel.productCardState,
        { viewModel.basketId.value }
    )
    // The final lambda is the only place in this code that sets alertType. The other events are
    // routed to the caller's functions passed in before it.
    BasketEventEffect(
        viewModel,
        requireFragment,
        navigateTo,
        launchUri,
        launchWebUrl,
        showInvalidSlotDialog,
        showSmallOrderChargeBottomSheet,
        showBannerActionResult,
        showEmptyBasketDialog,
        showViewModeDisabledDialog,
        { alert: AlertType -> alertType = alert }
    )
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates stop in the background and resume on return, each triggering recomposition.
    val currentScreenState by viewModel.screenState.collectAsStateWithLifecycle()
    val currentIsUpsell by viewModel.isUpsellVisible.collectAsStateWithLifecycle()
    // The basket id is supplied here as lifecycle-aware State, and the whole stateless screen is
    // composed as this provider's content.
    ProvideImpressionFastState(viewModel.basketId.collectAsStateWithLifecycle()) {
        // Most callbacks are method references bound to this viewModel instance. onCheckoutClicked
        // instead reads pageViewId each time it is clicked. Passing viewModel as
        // advertisementCallbacks requires the view model to implement AdvertisementCallbacks. On
        // confirm, the view model is notified before alertType is cleared, so it receives the
        // alert that was shown.
        BasketScreen(
            loadState = currentScreenState,
            isUpsellVisible = currentIsUpsell,
            productListener = productListener,
            popupActions = popupActions,
            basketStateFlow = basketStateFlow,
            topInset = topInset,
            bottomInset = bottomInset,
            spacing = spacing,
            onBasketItemChanged = onBasketItemChanged,
            onRetry = onRetry,
            onQuantityChanged = onQuantityChanged,
            onSelectionCleared = onSelectionCleared,
            onDeleteClicked = onDeleteClicked,
            checkoutFlow = viewModel.checkoutFlow,
            basketDataFlow = viewModel.basketDataFlow,
            onSmartShopCardShown = viewModel.analyticsLogger::trackSmartShopCardImpression,
            onFailedPaymentsAlertButtonClicked = viewModel::onFailedPaymentsWarningClicked,
            onContentBlockClicked = viewModel::onContentBlockClicked,
            advertisementCallbacks = viewModel,
            onFreeDeliveryProgressBarImpression = viewModel::onFreeDeliveryProgressBarImpression,
            onEmptyBasketBottomSheetAction = viewModel::onEmptyBasketBottomSheetAction,
            onActionButtonImpression = viewModel::onActionButtonImpression,
            onBookSlotButtonClicked = viewModel::onBookSlotButtonClicked,
            onCheckoutClicked = { viewModel.onCheckoutClicked(viewModel.pageViewId) },
            onReportSummaryExpanded = viewModel.analyticsLogger::enableSummaryExpanded,
            onReportSummaryCollapsed = viewModel.analyticsLogger::enableSummaryCollapsed,
            onBulkQuickAddClicked = viewModel::showBulkQuickAdd,
            onTitleAnimationFinished = viewModel::onTitleAnimationFinished,
            onSavingsInfoClicked = viewModel::onSavingsInfoClicked,
            onSummaryLineIconClicked = viewModel::onSummaryLineIconClicked,
            onSmallOrderChargeInfoClicked = viewModel::onSmallOrderChargeInfoClicked,
            alertType = alertType,
            onAlertConfirm = { alert: AlertType ->
                viewModel.onAlertConfirmed(alert)
                alertType = null
            },
            onAlertDismiss = { alertType = null }
        )
    }
}

/**
 * Stateless overload that takes only values, flows and callbacks. It decides the layout from
 * loadState and handles the alert dialog separately.
 */
@Composable
fun BasketScreen(
    loadState: LoadState<BasketViewState>,
    isUpsellVisible: Boolean,
    productListener: ProductListener,
    popupActions: PopupActions,
    basketStateFlow: StateFlow<UUID?>,
    topInset: Int,
    bottomInset: Int,
    spacing: ProductItemSpacing,
    onBasketItemChanged: (BasketViewState.Basket.WithItemsOrEditing) -> Unit,
    onRetry: () -> Unit,
    onQuantityChanged: (BasketContentType) -> Unit,
    onSelectionCleared: () -> Unit,
    onDeleteClicked: () -> Unit,
    checkoutFlow: Flow<SummaryWidgetContent?>,
    basketDataFlow: StateFlow<Float?>,
    onSmartShopCardShown: () -> Unit,
    onFailedPaymentsAlertButtonClicked: () -> Unit,
    onContentBlockClicked: () -> Unit,
    advertisementCallbacks: AdvertisementCallbacks,
    onFreeDeliveryProgressBarImpression: () -> Unit,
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
    alertType: AlertType?,
    onAlertConfirm: (AlertType) -> Unit,
    onAlertDismiss: () -> Unit
) {
    // Only the success and error states draw anything. Loading and idle leave the screen empty,
    // with no placeholder drawn here.
    when (loadState) {
        // While loading, nothing is emitted, so any earlier content disappears until a success or
        // error state arrives.
        LoadState.LoadingState -> Unit
        is LoadState.ErrorState -> GenericErrorScreen(onRetry = onRetry)
        is LoadState.SuccessState -> BasketScreenContent(
            productListener,
            popupActions,
            basketStateFlow,
            loadState.data,
            topInset,
            bottomInset,
            spacing,
            onBasketItemChanged,
            onRetry,
            onQuantityChanged,
            onSmartShopCardShown,
            onFailedPaymentsAlertButtonClicked,
            onSelectionCleared,
            isUpsellVisible,
            onDeleteClicked,
            checkoutFlow,
            basketDataFlow,
            onEmptyBasketBottomSheetAction,
            onActionButtonImpression,
            onBookSlotButtonClicked,
            onCheckoutClicked,
            onReportSummaryExpanded,
            onReportSummaryCollapsed,
            onBulkQuickAddClicked,
            onTitleAnimationFinished,
            onSavingsInfoClicked,
            onSummaryLineIconClicked,
            onSmallOrderChargeInfoClicked,
            onContentBlockClicked,
            advertisementCallbacks,
            onFreeDeliveryProgressBarImpression
        )
        // Idle is treated the same as loading and draws nothing.
        LoadState.IdleState -> Unit
    }
    // This check sits outside the when, so the dialog can appear over any load state, including
    // loading and error, as long as an alert is pending. Because alertType is a parameter, the
    // smart cast lets the lambda below pass it as a non-null AlertType.
    if (alertType != null) {
        // Confirming hands the current alert to onAlertConfirm. In the stateful overload, that
        // call notifies the view model and then sets alertType to null, which removes the dialog
        // on the next recomposition. Dismissing clears the alert without notifying the view model.
        BasketAlcoholAgeVerificationDialogKt.alcoholAgeVerificationDialog({ onAlertConfirm(alertType) }, onAlertDismiss, r.of(currentComposer), 0)
    }
}
