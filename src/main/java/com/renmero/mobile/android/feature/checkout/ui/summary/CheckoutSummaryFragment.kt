/*
 * Hosts the checkout summary as a Compose screen inside a Hilt-injected fragment, handing the
 * CheckoutSummaryViewModel and a set of injected navigators, handlers and formatters to
 * CheckoutSummaryScreenRoute. Results come back three ways: two activity-result launchers pass
 * result codes and intents to CheckoutSummaryResultHandler, fragment results posted under fixed
 * keys on the parent fragment manager call view-model methods, and CheckoutSummaryResultHandler2
 * gets the activity, child fragment manager and view lifecycle owner to register its own
 * listeners. The launchers are registered at construction, while the listeners are attached in
 * onViewCreated against the view lifecycle, so they are re-added each time the view is recreated.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.utils.ProgressOverlay
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel
import com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyDialogNavigator
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModelFactory
import com.renmero.mobile.android.lib.rokt.RoktPlacement
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import com.renmero.mobile.android.lib.slot.ui.launcher.LauncherContent
import com.renmero.mobile.android.lib.voucher.ui.VoucherListContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the fields through the generated base class when the fragment attaches, so no
 * lateinit field below may be read before then.
 */
@AndroidEntryPoint
class CheckoutSummaryFragment : Hilt_CheckoutSummaryFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is the same instance seen by the Compose tree, both launchers and the result listeners.
     */
    private val viewModel: CheckoutSummaryViewModel by viewModels()

    @Inject
    lateinit var checkoutSummaryContentMapper: CheckoutStepIndex

    @Inject
    lateinit var showSmallOrderChargeBottomSheet: BasketDialogNavigator

    @Inject
    lateinit var showLoyaltyRedeemDialog: LoyaltyResultNavigator

    @Inject
    lateinit var checkoutSummaryEventHandler: SummaryEffectNavigator

    @Inject
    lateinit var activityResultHandler: CheckoutSummaryResultHandler

    @Inject
    lateinit var checkoutChallengeLauncher: ChallengeNavigator

    @Inject
    lateinit var fragmentResultListeners: CheckoutSummaryResultHandler2

    @Inject
    lateinit var addVoucherModalProvider: VoucherListContent

    @Inject
    lateinit var promotionSelectorContractProvider: PromotionSelectorViewModelFactory
    /**
     * Lazy so that create(this) first runs during composition, after injection has set the
     * factory; an eager initializer would run at construction and hit the uninitialized lateinit
     * field.
     */
    private val promotionSelector by lazy { promotionSelectorContractProvider.create(this) }

    @Inject
    lateinit var roktPlacementBuilder: RoktPlacement

    @Inject
    lateinit var shoppingNavigator: Navigator

    @Inject
    lateinit var customTabUriHandler: DeepLinkHandler

    @Inject
    lateinit var uriHandler: DeepLinkLauncher

    @Inject
    lateinit var showLoyaltyPaymentDialog: LoyaltyDialogNavigator

    @Inject
    lateinit var instalmentsFormatter: InstalmentFormatter

    @Inject
    lateinit var deliveryOptionsBottomSheetLauncher: LauncherContent

    @Inject
    lateinit var invalidSlotBottomSheetLauncher: InvalidShippingGroupHandler

    @Inject
    lateinit var billingAddressLauncher: AddressDialogNavigator

    /**
     * registerForActivityResult has to be called before the fragment reaches CREATED, which a
     * property initializer guarantees; the route receives this as placeOrderResultLauncher, and
     * the handler also gets resources.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        activityResultHandler.handleRequestResult(it.resultCode, it.data, { requireActivity() }, viewModel, resources)
    }

    /**
     * Given to the route as pharmacyFormResultLauncher; its results go to handleActivityResult,
     * which takes no resources.
     */
    private val billingResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        activityResultHandler.handleActivityResult(it.resultCode, it.data, { requireActivity() }, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is torn down
        // when the view is destroyed, for example on the back stack, not merely when detached from
        // a window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // collectAsStateWithLifecycle only collects while the lifecycle is at least
                // STARTED, so the overlay stops updating in the background.
                ProgressOverlay(
                    viewModel.overlayState()
                        .collectAsStateWithLifecycle(),
                ) {
                    // Fires on every resume while composed, including when returning from an
                    // activity started by either launcher.
                    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                        viewModel.onResume()
                    }
                    // Composables that read LocalUriHandler open links through
                    // customTabUriHandler; the same handler's openUri is also passed directly as
                    // openUrlInCustomTab.
                    CompositionLocalProvider(LocalUriHandler provides customTabUriHandler) {
                      // The summary's cards report impressions against its page view id.
                      ProvideImpressionFastState(viewModel.getAnalyticSourceIdState().collectAsStateWithLifecycle()) {
                        // The activity, fragment and child fragment manager are passed as lambdas
                        // so they are looked up when an action runs rather than captured at
                        // composition; onPromotionSelected shows a sheet on the child fragment
                        // manager and reports its dismissal through onChallengeDismissed.
                        CheckoutSummaryScreenRoute(
                            paddingValues = PaddingValues(),
                            viewModel = viewModel,
                            promotionSelectorViewModel = promotionSelector,
                            instalmentFormatter = instalmentsFormatter,
                            checkoutStepIndex = checkoutSummaryContentMapper,
                            launcherContent = deliveryOptionsBottomSheetLauncher,
                            voucherListContent = addVoucherModalProvider,
                            invalidShippingGroupHandler = invalidSlotBottomSheetLauncher,
                            addressDialogNavigator = billingAddressLauncher,
                            navigator = shoppingNavigator,
                            deepLinkLauncher = uriHandler,
                            loyaltyDialogNavigator = showLoyaltyPaymentDialog,
                            basketDialogNavigator = showSmallOrderChargeBottomSheet,
                            loyaltyResultNavigator = showLoyaltyRedeemDialog,
                            openUrlInCustomTab = customTabUriHandler::openUri,
                            onPromotionSelected = { modal, cancellable ->
                                activityResultHandler.showReservationSheet(
                                    { childFragmentManager },
                                    modal,
                                    cancellable,
                                    { viewModel.onChallengeDismissed() },
                                )
                            },
                            eventHandler = checkoutSummaryEventHandler,
                            requireActivity = { requireActivity() },
                            getFragment = { this@CheckoutSummaryFragment },
                            getFragmentManager = { childFragmentManager },
                            placeOrderResultLauncher = activityResultLauncher,
                            pharmacyFormResultLauncher = billingResultLauncher,
                            roktPlacement = roktPlacementBuilder,
                        )
                      }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Challenge results are delivered to onCheckoutChallengeResult on the view model.
        checkoutChallengeLauncher.showChallenge(this, viewModel::onCheckoutChallengeResult)
        // The result bundle is ignored; only the arrival of a result for this key matters. Using
        // viewLifecycleOwner removes the listener when the view is destroyed, and registering the
        // key again replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener(
            "addPaymentMethodRequestKey",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.onPaymentMethodAdded()
        }
        // Same pattern for a booked slot: any result under this key triggers onSlotBooked
        // regardless of its contents.
        parentFragmentManager.setFragmentResultListener("BookSlotResultRequest", viewLifecycleOwner) { _, _ ->
            viewModel.onSlotBooked()
        }
        // Registered last, after the parent-manager listeners, with deferred getters so the
        // handler resolves the activity, child fragment manager and view lifecycle owner when it
        // needs them.
        fragmentResultListeners.registerResultListeners(
            { requireActivity() },
            { childFragmentManager },
            { viewLifecycleOwner },
            viewModel,
        )
    }
}
