/*
 * Builds the edit-order screen from an EditOrderViewModel. EditOrderScreen applies the theme and
 * hands every argument to the private EditOrderScreenContent. That function collects the screen-id
 * and basket load-state flows, and starts the product-card and edit-order event effects that route
 * view-model events to the caller's callbacks. It then renders a loading view, loaded content or
 * nothing, depending on the LoadState. An age-verification dialog is layered on top whenever the
 * event effect has set an alert type, and either dialog button clears that type.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.basket.EditOrderViewModel
import com.renmero.mobile.android.feature.basket.ui.AlertType
import com.renmero.mobile.android.feature.basket.ui.compose.basket.BasketScreenLoading
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActionsWithDefaults
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.dialog.AlcoholAgeVerificationDialog
import com.renmero.mobile.android.lib.product.ui.ProductListener
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketContentType
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the navigation callbacks as parameters so it can wire them into the event effects. It then
 * chooses what to draw from the basket load state.
 */
@Composable
private fun EditOrderScreenContent(
    viewModel: EditOrderViewModel,
    onFulfillmentDetailsClick: () -> Fragment,
    onDeliverySlotClick: (Navigator.Route) -> Unit,
    onCardClick: (BasketEvent.LaunchUri) -> Unit,
    onPopupOpen: (BasketEvent.LaunchWebUrl) -> Unit,
    onPopupClose: () -> Unit,
    onPopupAction: (SmallOrderChargeBottomSheetState) -> Unit,
    onChangeDeliveryAddressClick: (BannerAction) -> Unit,
    onChangeFulfillmentMethodClick: () -> Unit,
    onChangeStoreClick: () -> Unit,
    onScreenEvent: (BasketEvent.EditOrderStatusEvent) -> Unit,
    onRetryLoading: () -> Unit,
    productListener: ProductListener,
    popupActions: PopupActionsWithDefaults,
    deliverySlotEventsFlow: StateFlow<UUID?>,
    firstVisibleItemIndex: Int,
    lastVisibleItemIndex: Int,
    productItemSpacing: ProductItemSpacing,
    onProductAction: (BasketViewState.Basket.WithItemsOrEditing) -> Unit,
    onProductNavigate: (BasketContentType) -> Unit
) {
    // Remembered across recompositions. It is set only through the setter handed to
    // EditOrderEventEffect and cleared by the dialog buttons. While it is non-null, the dialog
    // below is shown.
    var alertType: AlertType? by remember { mutableStateOf(null) }

    // Collection follows the lifecycle, so updates pause while the owner is below the started
    // state.
    val screenIdState = viewModel.getScreenIdFlow().collectAsStateWithLifecycle()
    // The screen id is passed as a lambda rather than a value. The effect therefore reads the
    // current id when it handles an event, not the id captured at first composition.
    ProductCardEventEffect(
        onFulfillmentDetailsClick,
        viewModel.getProductCardViewModel(),
        { screenIdState.value },
    )
    // The last argument is the only way the alert dialog gets opened. Each alert event stores its
    // type in alertType, which triggers recomposition.
    EditOrderEventEffect(
        viewModel,
        onFulfillmentDetailsClick,
        onDeliverySlotClick,
        onCardClick,
        onPopupOpen,
        onPopupClose,
        onPopupAction,
        onChangeDeliveryAddressClick,
        onChangeFulfillmentMethodClick,
        onChangeStoreClick,
        onScreenEvent,
        { alertType = it }
    )

    // Reading through the delegate recomposes this function each time the view model emits a new
    // LoadState.
    val basketState by viewModel.getBasketLoadStateFlow().collectAsStateWithLifecycle()

    // Supplies screenIdState to the content below, including the dialog.
    ProvideImpressionFastState(screenIdState) {
        // Idle and error states render nothing. For example, an ErrorState leaves the area blank,
        // with no retry control.
        basketState.let { loadState ->
            when (loadState) {
                LoadState.IdleState -> {}

                // Loading shows the loading view, which receives onRetryLoading.
                LoadState.LoadingState -> BasketScreenLoading(onRetryLoading)

                is LoadState.SuccessState -> {
                    // Calls the overload that takes the loaded data. The failed-payments alert
                    // button is bound straight to the view model instead of going through the
                    // caller.
                    EditOrderScreenContent(
                        viewModel,
                        productListener,
                        popupActions,
                        deliverySlotEventsFlow,
                        loadState.data,
                        firstVisibleItemIndex,
                        lastVisibleItemIndex,
                        productItemSpacing,
                        onProductAction,
                        onRetryLoading,
                        onProductNavigate,
                        viewModel::onFailedPaymentsAlertButtonClicked
                    )
                }

                is LoadState.ErrorState -> null
            }
        }
        // The alert type is captured as a parameter here, so onAlertConfirmed receives the alert
        // that was displayed. Dismissing only clears the state and does not notify the view model.
        alertType?.let { type ->
            AlcoholAgeVerificationDialog(
                onConfirmClicked = {
                    viewModel.onAlertConfirmed(type)
                    alertType = null
                },
                onDismissClick = {
                    alertType = null
                }
            )
        }
    }
}

/**
 * Entry point that wraps the content in OspThemeContent. Its parameter order differs from
 * EditOrderScreenContent's, for example onRetryLoading sits among the product parameters here.
 */
@Composable
internal fun EditOrderScreen(
    viewModel: EditOrderViewModel,
    productListener: ProductListener,
    popupActions: PopupActionsWithDefaults,
    deliverySlotEventsFlow: StateFlow<UUID?>,
    firstVisibleItemIndex: Int,
    lastVisibleItemIndex: Int,
    productItemSpacing: ProductItemSpacing,
    onProductAction: (BasketViewState.Basket.WithItemsOrEditing) -> Unit,
    onRetryLoading: () -> Unit,
    onProductNavigate: (BasketContentType) -> Unit,
    onFulfillmentDetailsClick: () -> Fragment,
    onDeliverySlotClick: (Navigator.Route) -> Unit,
    onCardClick: (BasketEvent.LaunchUri) -> Unit,
    onPopupOpen: (BasketEvent.LaunchWebUrl) -> Unit,
    onPopupClose: () -> Unit,
    onPopupAction: (SmallOrderChargeBottomSheetState) -> Unit,
    onChangeDeliveryAddressClick: (BannerAction) -> Unit,
    onChangeFulfillmentMethodClick: () -> Unit,
    onChangeStoreClick: () -> Unit,
    onScreenEvent: (BasketEvent.EditOrderStatusEvent) -> Unit
) =
    OspThemeContent {
        // Named arguments keep each callback matched to the right parameter despite the different
        // ordering, since several share the type () -> Unit.
        EditOrderScreenContent(
            viewModel = viewModel,
            onFulfillmentDetailsClick = onFulfillmentDetailsClick,
            onDeliverySlotClick = onDeliverySlotClick,
            onCardClick = onCardClick,
            onPopupOpen = onPopupOpen,
            onPopupClose = onPopupClose,
            onPopupAction = onPopupAction,
            onChangeDeliveryAddressClick = onChangeDeliveryAddressClick,
            onChangeFulfillmentMethodClick = onChangeFulfillmentMethodClick,
            onChangeStoreClick = onChangeStoreClick,
            onScreenEvent = onScreenEvent,
            onRetryLoading = onRetryLoading,
            productListener = productListener,
            popupActions = popupActions,
            deliverySlotEventsFlow = deliverySlotEventsFlow,
            firstVisibleItemIndex = firstVisibleItemIndex,
            lastVisibleItemIndex = lastVisibleItemIndex,
            productItemSpacing = productItemSpacing,
            onProductAction = onProductAction,
            onProductNavigate = onProductNavigate
        )
    }
