/*
 * Builds the checkout summary route by registering a launcher for an external activity, collecting
 * the view model's event flow with a CheckoutSummaryCollector and drawing the summary screen.
 * Collection and drawing run side by side: the collector turns each event into navigation or
 * dialog work while the screen renders from the same view model. Navigators, launchers and
 * suppliers all arrive as parameters and are passed straight through, so the only state held here
 * is the remembered launcher and the running effect.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel
import com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyDialogNavigator
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModel
import com.renmero.mobile.android.lib.rokt.RoktPlacement
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import com.renmero.mobile.android.lib.slot.ui.launcher.LauncherContent
import com.renmero.mobile.android.lib.voucher.ui.VoucherListContent

/**
 * placeOrderResultLauncher and pharmacyFormResultLauncher default to null and are handed on
 * unchanged, so callers that omit them pass null to the effect handler.
 */
@Composable
internal fun CheckoutSummaryScreenRoute(
    paddingValues: PaddingValues,
    viewModel: CheckoutSummaryViewModel,
    promotionSelectorViewModel: PromotionSelectorViewModel,
    instalmentFormatter: InstalmentFormatter,
    checkoutStepIndex: CheckoutStepIndex,
    launcherContent: LauncherContent,
    voucherListContent: VoucherListContent,
    invalidShippingGroupHandler: InvalidShippingGroupHandler,
    addressDialogNavigator: AddressDialogNavigator,
    navigator: Navigator,
    deepLinkLauncher: DeepLinkLauncher,
    loyaltyDialogNavigator: LoyaltyDialogNavigator,
    basketDialogNavigator: BasketDialogNavigator,
    loyaltyResultNavigator: LoyaltyResultNavigator,
    openUrlInCustomTab: (String) -> Unit,
    onPromotionSelected: (CheckoutSummaryData.Modal, Boolean) -> Unit,
    eventHandler: SummaryEffectNavigator,
    requireActivity: () -> FragmentActivity,
    getFragment: () -> Fragment,
    getFragmentManager: () -> FragmentManager,
    placeOrderResultLauncher: ActivityResultLauncher<Intent>? = null,
    pharmacyFormResultLauncher: ActivityResultLauncher<Intent>? = null,
    roktPlacement: RoktPlacement,
) {
    // The launcher is registered unconditionally during composition, so the same instance survives
    // recomposition; the collector then wraps it for the effect handler.
    val ssoLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The ActivityResult is ignored, so the view model is told a result arrived whatever
            // the result code or returned data.
            viewModel.onResultReceived()
        }

    // Keyed on Unit, the effect starts once when the route enters composition and is cancelled
    // when it leaves. Recompositions with different arguments do not restart it, so the collector
    // keeps the values captured on the first run.
    LaunchedEffect(Unit) {
        // collect suspends for the life of the effect, passing each emitted state to the
        // collector's emit in turn.
        viewModel.stateFlow.collect(
            CheckoutSummaryCollector(
                eventHandler,
                viewModel,
                requireActivity,
                getFragment,
                getFragmentManager,
                navigator,
                deepLinkLauncher,
                loyaltyDialogNavigator,
                basketDialogNavigator,
                loyaltyResultNavigator,
                invalidShippingGroupHandler,
                addressDialogNavigator,
                openUrlInCustomTab,
                placeOrderResultLauncher,
                pharmacyFormResultLauncher,
                ssoLauncher,
            ),
        )
    }
    CheckoutSummaryReworkedScreen(
        paddingValues,
        viewModel,
        instalmentFormatter,
        checkoutStepIndex,
        launcherContent,
        voucherListContent,
        openUrlInCustomTab,
        onPromotionSelected,
        promotionSelectorViewModel,
        getFragmentManager,
        roktPlacement,
    )
}
