/*
 * Turns one-shot basket events from the edit-order view model into navigation, dialogs and
 * callbacks. The composable collects the view model's event flow as lifecycle-aware state, and
 * each new holder restarts a LaunchedEffect. That effect takes the holder's content only if it is
 * not already handled, then dispatches on the event type. Navigation goes through navigateTo, with
 * params built from the host fragment, which is fetched through requireFragment at dispatch time.
 * Dialogs and sheets are delegated to the caller's lambdas, and a few branches call back into the
 * view model itself.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.basket.BasketResourceIds
import com.renmero.mobile.android.feature.basket.EditOrderViewModel
import com.renmero.mobile.android.feature.basket.ui.AlertType
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogParams
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams

/**
 * The composable draws nothing. Because requireFragment is a function rather than a Fragment
 * value, the fragment and its activity are resolved only when an event arrives, not when the
 * composable is first composed.
 */
@Composable
internal fun EditOrderEventEffect(
    viewModel: EditOrderViewModel,
    requireFragment: () -> Fragment,
    navigateTo: (Navigator.Route) -> Unit,
    launchUri: (BasketEvent.LaunchUri) -> Unit,
    launchWebUrl: (BasketEvent.LaunchWebUrl) -> Unit,
    showInvalidSlotDialog: () -> Unit,
    showSmallOrderChargeBottomSheet: (SmallOrderChargeBottomSheetState) -> Unit,
    showBannerActionResult: (BannerAction) -> Unit,
    showEmptyBasketDialog: () -> Unit,
    showViewModeDisabledDialog: () -> Unit,
    showUnavailableItems: (BasketEvent.EditOrderStatusEvent) -> Unit,
    showAgeVerificationDialog: (AlertType) -> Unit,
) {
    // No initial value is passed, so eventFlow is a StateFlow. Collection pauses while the
    // lifecycle is below STARTED, and on resume only the latest holder is seen, so intermediate
    // emissions are conflated.
    val eventStateHolder by viewModel.eventFlow.collectAsStateWithLifecycle()

    // The effect is keyed on the holder. An unequal holder cancels any running dispatch and starts
    // a new one; re-emitting an equal holder does not rerun it.
    LaunchedEffect(eventStateHolder) {
        // A null result ends the effect without acting, so a holder whose content was already
        // taken causes no second navigation when the effect relaunches.
        when (val event = eventStateHolder.getContentIfNotHandled() ?: return@LaunchedEffect) {
            is BasketEvent.CheckoutWalkEvent -> navigateTo(
                CowNavigationParams(
                    requireFragment().requireActivity(),
                    source = event.source,
                    sourceEventId = event.sourceEventId,
                    fragment = requireFragment(),
                ),
            )
            is BasketEvent.CheckoutSummaryEvent -> navigateTo(
                CheckoutSummaryParams(
                    requireFragment().requireActivity(),
                    null,
                    previousNavigationStep = CheckoutSummaryParams.PreviousNavigationStep.BASKET,
                    fragment = requireFragment(),
                ),
            )
            is BasketEvent.BrowseEvent -> navigateTo(BrowseCategoryParams(fragment = requireFragment()))

            is BasketEvent.BookSlotEvent -> {
                // The metric is recorded before navigating. Its flag pattern (true, false) differs
                // from the change-slot branch (false, true), which keeps the two entry points
                // apart in tracking.
                BookSlotMetrics.INSTANCE.trackBookSlotNavigation("edit order - book slot event", true, false, false, false)
                // BookSlotParams receives true in the third position here, while the change-slot
                // branch passes false, true instead.
                navigateTo(
                    BookSlotParams(
                        requireFragment().requireActivity(),
                        null,
                        true,
                        fragment = requireFragment(),
                    ),
                )
            }

            is BasketEvent.OrdersEvent -> navigateTo(OrderListParams(fragment = requireFragment()))
            is BasketEvent.FailedPaymentsWarningEvent -> navigateTo(
                FailedPaymentsDialogParams(
                    fragment = requireFragment(),
                    failedPaymentRef = event.failedRef,
                    cowPaymentRef = viewModel.uuid(),
                ),
            )
            is BasketEvent.UpdateFailedPaymentEvent -> navigateTo(
                UpdateFailedPaymentForResultParams(
                    fragment = requireFragment(),
                    orderRef = event.orderRef,
                ),
            )
            is BasketEvent.LaunchUri -> launchUri(event)
            is BasketEvent.LaunchWebUrl -> launchWebUrl(event)
            is BasketEvent.ShowInvalidSlotDialog -> showInvalidSlotDialog()
            is BasketEvent.ShowSmallOrderChargeBottomSheet -> showSmallOrderChargeBottomSheet(event.state)
            is BasketEvent.ShowBannerActionResult -> showBannerActionResult(event.bannerAction)
            is BasketEvent.OrderDetailsEvent -> {
                // The fragment is captured once, so the same instance is used both for the nav
                // controller and for the order details params.
                val fragment = requireFragment()
                val navController = fragment.findNavController()
                // Popping the current entry and then navigating to the basket destination leaves
                // the basket beneath the screen opened next. Reordering these calls would change
                // what Back returns to.
                navController.popBackStack()
                navController.navigate(BasketResourceIds.basketIdFirst)
                // This runs after the back stack is rebuilt, so order details opens on top of the
                // basket destination.
                navigateTo(
                    OrderDetailsParams(
                        fragment = fragment,
                        orderRef = event.orderId,
                        isExternal = false,
                    ),
                )
            }
            is BasketEvent.CancelOrderFailedEvent -> viewModel.showGenericError()
            is BasketEvent.ChangeSlotEvent -> {
                BookSlotMetrics.INSTANCE.trackBookSlotNavigation("edit order - change slot event", false, true, false, false)
                // Both the activity and the fragment come from requireFragment, so an event
                // arriving while no fragment is available fails here, before any navigation.
                val activity = requireFragment().requireActivity()
                val fragment = requireFragment()
                navigateTo(
                    BookSlotParams(
                        activity,
                        null,
                        false,
                        true,
                        fragment = fragment,
                    ),
                )
            }
            // Matched by equality rather than a type check. Bulk quick-add and instant-shop events
            // reaching this when are consumed by the handled check but produce no action.
            BasketEvent.ShowEmptyBasketDialog -> showEmptyBasketDialog()
            is BasketEvent.ShowViewModeDisabledDialog -> showViewModeDisabledDialog()
            is BasketEvent.ShowBulkQuickAddBottomSheet,
            is BasketEvent.ShowInstantShopDialog,
            -> Unit
            is BasketEvent.EditOrderStatusEvent -> showUnavailableItems(event)
            is BasketEvent.AgeVerificationRequired -> showAgeVerificationDialog(event.origin)
        }
    }
}
