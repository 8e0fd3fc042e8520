/*
 * Routes basket-screen navigation requests from suspend callers to the fragment that shows the
 * basket. Each public emit function wraps one navigation or dialog step in a lambda that takes a
 * Fragment, then sends it through one shared flow. The start function, called with the fragment,
 * collects that flow and runs each lambda against it. The flow keeps no replay, so actions emitted
 * before start is called, or while the fragment's view is below STARTED, reach no collector and
 * are dropped. The navigator, link opener and dialog helpers are called only inside these lambdas,
 * so they run only while a collector is active.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.navigation.navigateSafely
import com.renmero.mobile.android.feature.basket.ui.split.MultipleDeliveriesDialog
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI
import com.renmero.mobile.android.feature.basket.ui.split.model.MultipleDeliveriesUiState
import com.renmero.mobile.android.feature.settings.navigation.openSettings
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitListener
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopParams
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogParams
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Implements BasketCoroutineStarter through start. Every started collector gets every action, so
 * starting it with two fragments at once would run each action twice.
 */
class BasketNavigationDispatcher @Inject constructor(
    private val navigator: Navigator,
    private val pharmacyBadge: PharmacyBadgeController,
    private val advertisementActionHandler: AdvertisementActionHandler,
    private val linkOpener: UriNavigator,
    private val deepLinkRouter: DeepLinkLauncher,
    private val basketDialogNavigator: BasketDialogNavigator,
    private val invalidSlotNavigator: InvalidShippingGroupHandler,
    private val splitDeliveriesUseCase: SplitListener,
) : BasketCoroutineStarter {

    /**
     * The flow has no replay and no extra buffer. Emit suspends until every active collector has
     * taken the action, and returns at once, losing the action, when nothing is collecting.
     */
    private val navigationEvents = MutableSharedFlow<(Fragment) -> Unit>()

    suspend fun emitBrowse() = emitAction {
        navigator.navigate(BrowseCategoryParams(it))
    }

    suspend fun emitCheckoutSummary() = emitAction {
        navigator.navigate(
            CheckoutSummaryParams(
                context = it.requireActivity(),
                null,
                previousNavigationStep = CheckoutSummaryParams.PreviousNavigationStep.BASKET,
                fragment = it,
            ),
        )
    }

    suspend fun emitBookSlot(slot: ShippingGroupData) = emitAction {
        // Tracking runs when the lambda runs on the fragment, so a dropped action records no
        // navigation event.
        BookSlotMetrics.INSTANCE.trackBookSlotNavigation("basket split - book slot event", true, false, true, false)

        navigator.navigate(
            BookSlotParams(
                activity = it.requireActivity(),
                shippingGroup = slot,
                checkoutWalk = true,
                fragment = it,
            ),
        )
    }

    suspend fun emitAdAction(action: BannerAction) = emitAction {
        advertisementActionHandler.handleAction(it.requireActivity(), action)
    }

    suspend fun emitLinkWithContext(link: String) = emitAction {
        linkOpener.openInBrowser(it.requireActivity(), link)
    }

    suspend fun emitDeepLink(uri: Uri, metadata: Map<String, String>) = emitAction {
        deepLinkRouter.launchDeepLink(it.requireActivity(), uri, metadata, null)
    }

    suspend fun emitInstantShop() = emitAction {
        navigator.navigate(InstantShopParams(it))
    }

    suspend fun emitOrderHistory() = emitAction {
        navigator.navigate(OrderListParams(it))
    }

    suspend fun emitNavigateBack() = emitAction {
        // findNavController needs the fragment to be hosted by a NavController; the action ID
        // picks the destination.
        it.findNavController().navigateSafely(it, action = ViewIds.action_basket_to_subBookSlot)
    }

    suspend fun emitPayment(paymentMethods: List<String>, orderId: UUID) = emitAction {
        navigator.navigate(FailedPaymentsDialogParams(it, paymentMethods, orderId))
    }

    suspend fun emitSourceScreen(source: PageViewEvent.Source, orderId: UUID) = emitAction {
        navigator.navigate(
            CowNavigationParams(
                activity = it.requireActivity(),
                source = source,
                sourceEventId = orderId,
                fragment = it,
            ),
        )
    }

    suspend fun emitPermissionsPrompt() = emitAction {
        openSettings(it.requireContext())
    }

    suspend fun emitInvalidSlotDialog(shippingGroupData: ShippingGroupData) = emitAction {
        // The dialog goes on childFragmentManager, so the basket fragment owns it, not the
        // activity.
        invalidSlotNavigator.showInvalidShippingGroupDialog(it.childFragmentManager, shippingGroupData)
    }

    suspend fun emitOpenLink(link: String) = emitAction {
        // This step uses no fragment but still goes through the flow, so the URL opens only while
        // a collector is active.
        linkOpener.openUrl(link)
    }

    suspend fun emitPaymentMethod(siteShortName: String) = emitAction {
        navigator.navigate(
            UpdateFailedPaymentForResultParams(it, siteShortName),
        )
    }

    suspend fun emitBasketDialog(data: SmallOrderChargeBottomSheetState) = emitAction {
        basketDialogNavigator.showDialog(it.childFragmentManager, data)
    }

    suspend fun emitMultipleDeliveriesDialog(deliveryDays: List<BasketSplitGroupSimpleUI>) = emitAction {
        MultipleDeliveriesDialog.newInstance(
            uiState = MultipleDeliveriesUiState(
                items = deliveryDays,
            ),
        ).show(it.childFragmentManager, "MultipleDeliveriesDialogTag")

        // This runs in the same lambda, right after show, so the listener hears true only when the
        // dialog was really requested. Show commits its transaction asynchronously, so the dialog
        // may not be added yet.
        splitDeliveriesUseCase.onChanged(true)
    }

    // Runs queued actions against the fragment while its view is at least started.
    override fun start(fragment: Fragment): Job = fragment.viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on the next start. The outer launch in the view's lifecycleScope ends it when the view
        // is destroyed, and the returned Job lets the caller cancel sooner.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            navigationEvents.collect { emission ->
                emission(fragment)
            }
        }
    }

    /**
     * Every public emit function passes through here, and the caller stays suspended while
     * collectors take the action.
     */
    private suspend fun emitAction(action: (Fragment) -> Unit) {
        navigationEvents.emit(action)
    }

    companion object {

        /**
         * Takes the same value as AdvertisementActionHandler.DEFAULT_FLAGS, so it follows any
         * change to that constant.
         */
        const val TRANSITION_DURATION = AdvertisementActionHandler.DEFAULT_FLAGS
    }
}
