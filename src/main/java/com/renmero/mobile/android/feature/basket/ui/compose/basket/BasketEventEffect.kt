/*
 * Turns the basket view model's one-off events into screen actions. The event state is collected
 * with lifecycle awareness, and each new value restarts a keyed effect that unwraps its content
 * and branches on its type. Navigation events become route parameter objects built from the host
 * fragment and its activity and go to navigateTo, while dialog, sheet and link events go to the
 * matching callbacks. The fragment is supplied lazily through requireFragment, so it is only
 * looked up when an event needs it.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.basket.BasketViewModel
import com.renmero.mobile.android.feature.basket.ui.AlertType
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopParams
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogParams
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams
import com.renmero.mobile.android.lib.quickadd.navigation.QuickAddNavigationKey
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import java.util.Objects

/**
 * Consumes one-off basket events and dispatches them to navigation or to the given dialog callbacks.
 */
@Composable
internal fun BasketEventEffect(
    viewModel: BasketViewModel,
    requireFragment: () -> Fragment,
    navigateTo: (Navigator.Route) -> Unit,
    launchUri: (BasketEvent.LaunchUri) -> Unit,
    launchWebUrl: (BasketEvent.LaunchWebUrl) -> Unit,
    showInvalidSlotDialog: () -> Unit,
    showSmallOrderChargeBottomSheet: (state: SmallOrderChargeBottomSheetState) -> Unit,
    showBannerActionResult: (bannerAction: BannerAction) -> Unit,
    showEmptyBasketDialog: () -> Unit,
    showViewModeDisabledDialog: () -> Unit,
    showAgeVerificationDialog: (AlertType) -> Unit,
) {
    // Collection follows the composition's lifecycle owner, so while the host is below the started
    // state no new event values arrive here and nothing is dispatched.
    val event by viewModel.eventFlowState.collectAsStateWithLifecycle()
    // Keying on the event means a new event object cancels any running block and starts a fresh
    // one, while a value equal to the current key does not relaunch the effect.
    LaunchedEffect(event) {
        // A null result from the wrapper skips dispatch entirely; inside run the event is the
        // receiver, so fields such as source or orderRef are read from it directly.
        event.getContentIfNotHandled()?.run {
            // Four event types near the end map to Unit, so they are consumed here with no visible
            // action.
            when (this) {
                is BasketEvent.CheckoutWalkEvent -> {
                    // requireActivity throws if the fragment is not attached to an activity at the
                    // moment the event is handled.
                    navigateTo(CowNavigationParams(requireFragment().requireActivity(), source, sourceEventId, fragment = requireFragment()))
                }
                is BasketEvent.CheckoutSummaryEvent -> {
                    // The second argument is passed as null, and the step value tells the summary
                    // route that it was opened from the basket.
                    navigateTo(
                        CheckoutSummaryParams(
                            requireFragment().requireActivity(),
                            null,
                            previousNavigationStep = CheckoutSummaryParams.PreviousNavigationStep.BASKET,
                            fragment = requireFragment(),
                        ),
                    )
                }
                is BasketEvent.BrowseEvent -> navigateTo(BrowseCategoryParams(requireFragment()))
                is BasketEvent.BookSlotEvent -> {
                    // The metric is recorded before the navigation call, using the same checkout
                    // flag that is passed on as checkoutWalk below.
                    BookSlotMetrics.INSTANCE.trackBookSlotNavigation("basket - book slot event", isCheckingOut, false, false, false)
                    navigateTo(
                        BookSlotParams(
                            Objects.requireNonNull(requireFragment().requireActivity()),
                            null,
                            checkoutWalk = isCheckingOut,
                            fragment = requireFragment(),
                        ),
                    )
                }
                is BasketEvent.OrdersEvent -> navigateTo(OrderListParams(requireFragment()))
                is BasketEvent.FailedPaymentsWarningEvent -> {
                    // The view model's uuid result is passed along with the failed reference, so
                    // the dialog route receives both values.
                    navigateTo(FailedPaymentsDialogParams(requireFragment(), failedRef, viewModel.uuid()))
                }
                is BasketEvent.UpdateFailedPaymentEvent -> {
                    // Only the order reference from the event travels with this route.
                    navigateTo(UpdateFailedPaymentForResultParams(requireFragment(), orderRef))
                }
                is BasketEvent.ShowBulkQuickAddBottomSheet -> {
                    // The event's product details become part of the quick add key.
                    navigateTo(
                        QuickAddNavigationKey(requireFragment(), productDetails),
                    )
                }
                is BasketEvent.ShowInstantShopDialog -> {
                    navigateTo(
                        InstantShopParams(
                            parent = requireFragment(),
                        ),
                    )
                }
                is BasketEvent.LaunchUri -> launchUri(this)
                is BasketEvent.LaunchWebUrl -> launchWebUrl(this)
                is BasketEvent.ShowInvalidSlotDialog -> {
                    // The event type is tested, but no data from it reaches the callback.
                    showInvalidSlotDialog()
                }
                is BasketEvent.ShowSmallOrderChargeBottomSheet -> {
                    // The sheet state carried by the event is handed over as it is.
                    showSmallOrderChargeBottomSheet(state)
                }
                is BasketEvent.ShowBannerActionResult -> {
                    // The banner action from the event is the only value passed to the callback.
                    showBannerActionResult(bannerAction)
                }
                // There is no is check here, so this branch matches a single instance by equality
                // rather than by type.
                BasketEvent.ShowEmptyBasketDialog -> {
                    showEmptyBasketDialog()
                }
                is BasketEvent.ShowViewModeDisabledDialog -> {
                    // As with the invalid slot case, only the type matters and the callback takes
                    // no arguments.
                    showViewModeDisabledDialog()
                }
                is BasketEvent.OrderDetailsEvent,
                is BasketEvent.CancelOrderFailedEvent,
                is BasketEvent.EditOrderStatusEvent,
                is BasketEvent.ChangeSlotEvent,
                -> Unit
                is BasketEvent.AgeVerificationRequired -> showAgeVerificationDialog(origin)
            }
        }
    }
}
