/*
 * Turns each checkout summary event arriving on a flow into a single dispatch call on a
 * SummaryEffectNavigator. The collector holds every dependency the navigator needs: the view
 * model, activity and fragment suppliers, navigators, dialog launchers and activity-result
 * launchers. It forwards them unchanged with each event. The single-sign-on launcher is the one
 * exception, wrapped in a plain intent-taking lambda so the navigator can start that flow without
 * seeing the launcher type.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel
import com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyDialogNavigator
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * The activity, fragment and fragment manager are held as suppliers rather than values, so each is
 * fetched when an event is handled instead of when the collector is built.
 */
internal class CheckoutSummaryCollector(
    private val eventHandler: SummaryEffectNavigator,
    private val viewModel: CheckoutSummaryViewModel,
    private val requireActivity: () -> FragmentActivity,
    private val getFragment: () -> Fragment,
    private val getFragmentManager: () -> FragmentManager,
    private val shoppingNavigator: Navigator,
    private val uriHandler: DeepLinkLauncher,
    private val showLoyaltyPaymentDialog: LoyaltyDialogNavigator,
    private val showSmallOrderChargeBottomSheet: BasketDialogNavigator,
    private val showLoyaltyRedeemDialog: LoyaltyResultNavigator,
    private val invalidSlotBottomSheetLauncher: InvalidShippingGroupHandler,
    private val billingAddressLauncher: AddressDialogNavigator,
    private val openUrlInCustomTab: (String) -> Unit,
    private val placeOrderResultLauncher: ActivityResultLauncher<Intent>?,
    private val pharmacyFormResultLauncher: ActivityResultLauncher<Intent>?,
    private val ssoLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : FlowCollector<EventState<CheckoutSummaryEvent>> {

    override suspend fun emit(value: EventState<CheckoutSummaryEvent>) {
        // When getContentIfNotHandled yields null, the safe call skips the dispatch, so nothing
        // reaches the navigator for that emission.
        value.getContentIfNotHandled()?.let {
            // Arguments are positional and several share a type, such as the two nullable
            // ActivityResultLauncher<Intent> values at the end, so swapping them would still
            // compile while routing results to the wrong launcher.
            eventHandler.handleEffect(
                it,
                viewModel,
                requireActivity,
                getFragment,
                getFragmentManager,
                shoppingNavigator,
                uriHandler,
                showLoyaltyPaymentDialog,
                showSmallOrderChargeBottomSheet,
                showLoyaltyRedeemDialog,
                invalidSlotBottomSheetLauncher,
                billingAddressLauncher,
                openUrlInCustomTab,
                { intent -> launchIntent(ssoLauncher, intent) },
                placeOrderResultLauncher,
                pharmacyFormResultLauncher,
            )
        }
    }

    private companion object {
        /**
         * Starts the intent through the Compose-managed launcher. The result comes back to the
         * callback given when that launcher was remembered, not to this method.
         */
        private fun launchIntent(
            launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            intent: Intent,
        ) {
            launcher.launch(intent)
        }
    }
}
