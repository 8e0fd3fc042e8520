/*
 * Hosts the checkout walk screen as a Compose view and turns each screen callback into one call on
 * the injected navigator. The fragment passes itself as both the callbacks object and the host
 * fragment, so the route can reach fragment-scoped APIs. Bottom sheets go through
 * childFragmentManager, and full-screen moves use the activity. The fragment keeps no state of its
 * own beyond the navigator.
 */
package com.renmero.mobile.android.feature.cow.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.feature.cow.CowResourceIds
import com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkCallbacks
import com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkFragmentRoute
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutWalkFragment : Hilt_CheckoutWalkFragment(), CheckoutWalkCallbacks {

    /**
     * Hilt injects this while the fragment attaches, before onCreateView builds the content that
     * can fire these callbacks.
     */
    @Inject
    lateinit var navigationHandler: CheckoutWalkUiNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(context = requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed. A view
        // recreated after returning from the back stack therefore starts a fresh composition
        // instead of keeping the old one.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Back goes through the activity's dispatcher, so any registered back callbacks still
            // get a chance to handle it before the default action.
            CheckoutWalkFragmentRoute(
                callbacks = this@CheckoutWalkFragment,
                onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                hostFragment = { this@CheckoutWalkFragment },
            )
        }
    }

    override fun onContinue() {
        navigationHandler.navigateToBasket(requireActivity())
    }

    override fun onShippingGroupSelected(shippingGroupData: ShippingGroupData?) {
        navigationHandler.showSlotInfo(childFragmentManager, shippingGroupData)
    }

    override fun onProductSelected(state: SmallOrderChargeBottomSheetState) {
        navigationHandler.showBasketInfo(childFragmentManager, state)
    }

    /**
     * The fragment and a fixed subtitle resource are passed along with the slot.
     * shouldFinishActivity is forwarded unchanged, so the navigator decides whether the activity
     * closes.
     */
    override fun onSlotBooked(slot: BookedSlot?, shouldFinishActivity: Boolean) {
        navigationHandler.navigateToCheckoutSummary(
            requireActivity(),
            slot,
            this,
            shouldFinishActivity,
            CowResourceIds.subtitleResId,
        )
    }

    override fun onRetry() {
        navigationHandler.navigateUp(this)
    }

    override fun onBasketItemRemoved(pageViewId: UUID?) {
        navigationHandler.openOrderDetails(requireActivity(), pageViewId)
    }

    override fun onMessageShown(url: String) {
        navigationHandler.openDeepLink(url)
    }

    override fun onShippingGroupChanged(shippingGroupData: ShippingGroupData?) {
        navigationHandler.navigateToSlotBooking(
            requireActivity(),
            this,
            shippingGroupData,
        )
    }

    override fun onDeepLink(uri: Uri, extraParameters: Map<String, *>) {
        // The map is cast, not copied or converted, so the navigator receives the same entries
        // typed as String values.
        @Suppress("UNCHECKED_CAST")
        navigationHandler.openUri(requireActivity(), uri, extraParameters as Map<String, String>)
    }
}
