/*
 * Hosts a Compose quick-add bottom sheet and connects its view model to payment launchers, basket
 * navigation and a fragment result for the caller. When the view is created, the fragment hands
 * three injected launchers view-model callbacks. It then collects three view-model flows for as
 * long as the view lifecycle is active. Load state sets or clears the fragment result, payment
 * effects trigger launches, navigation or dismissal, and screen state decides whether the sheet
 * can be cancelled. Payment events pass through DataUnwrappingFlow, so only content returned by
 * getContentIfNotHandled reaches handleEvent.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddStateExtensions.isSummaryNotEmpty
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddScreen
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator
import com.renmero.mobile.android.lib.payment.ui.ThreeDsResultHandler
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint
internal class QuickAddBottomSheetFragment : Hilt_QuickAddBottomSheetFragment() {

    /* Properties */

    @Inject
    lateinit var braintreeLauncher: PaymentProviderView

    @Inject
    lateinit var payment3DSLauncher: ThreeDsResultHandler

    @Inject
    lateinit var checkoutChallengeLauncher: ChallengeNavigator

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: QuickAddViewModel by viewModels()

    /* Android lifecycle */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle rather than the
            // fragment, because a fragment can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                QuickAddScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each launcher gets view-model method references, so payment, 3DS and challenge results
        // go back into the view model rather than through this fragment.
        braintreeLauncher.observeState(this, viewModel::onPaymentResult)

        payment3DSLauncher.registerResultLauncher(this, viewModel::startThreeDSecure, viewModel::onThreeDSecureWebResult)

        checkoutChallengeLauncher.showChallenge(this, viewModel::onPaymentStatus)

        // All three collections are scoped to viewLifecycleOwner rather than the fragment, so
        // handlers never touch a destroyed view.
        viewModel.getOrderLoadStateFlow().collectWhileActive(viewLifecycleOwner) { handleDataState(it) }
        DataUnwrappingFlow(viewModel.getPaymentStateFlow()).collectWhileActive(viewLifecycleOwner) { handleEvent(it) }
        viewModel.getViewStateFlow().collectWhileActive(viewLifecycleOwner) { handleIsCancelable(it) }
    }

    /* Navigation */

    private fun navigateToBasket() {
        navigator.navigate(BasketParams(context = requireActivity()))
    }

    /* Helpers */

    private fun handleIsCancelable(viewState: QuickAddScreenState) {
        // Re-evaluated on every view state: the user can dismiss the sheet only while
        // isSummaryNotEmpty holds for the latest state.
        isCancelable = isSummaryNotEmpty(viewState)
    }

    /**
     * Because this when is an expression, it must cover null and every QuickAddDataState. A null
     * state publishes Default under "quick_add_request" for the caller. SuccessLoaded clears any
     * pending result under the same key. CheckEligibilityError leaves the result unchanged.
     */
    private fun handleDataState(dataState: QuickAddDataState?) = when (dataState) {
        null -> setFragmentResult(
            "quick_add_request",
            bundleOf(
                "arg_quick_add_result" to BulkQuickAddStatus.Default,
            ),
        )
        QuickAddDataState.CheckEligibilityError -> Unit
        QuickAddDataState.SuccessLoaded -> clearFragmentResult("quick_add_request")
    }

    /**
     * As an expression body, this when must be exhaustive, so a new QuickAddEffect type will not
     * compile until it is handled here.
     */
    private fun handleEvent(event: QuickAddEffect) = when (event) {
        is QuickAddEffect.PassPspWeb3DSChallenge -> payment3DSLauncher.launchPaymentActivity(
            this,
            event.challenge,
        )
        is QuickAddEffect.LaunchBraintreePayment -> braintreeLauncher.launchPayment(
            requireActivity(),
            event.braintreeParams,
            null,
        )
        is QuickAddEffect.LaunchPaymentChallenge -> checkoutChallengeLauncher.showError(
            this,
            event.challenge,
        )
        QuickAddEffect.ShowEditFragment -> {
            navigateToBasket()
        }
        QuickAddEffect.CloseFragment -> {
            dismiss()
        }
    }

    /* Factory */
    companion object Factory {

        fun newInstance(
            product: QuickAddProductItem,
            analyticsData: QuickAddAnalyticsData,
        ): QuickAddBottomSheetFragment {
            return QuickAddBottomSheetFragment().apply {
                // The keys "product" and "data" are how the arguments are read back later, and
                // fragment arguments survive recreation.
                arguments = bundleOf(
                    "product" to product,
                    "data" to analyticsData,
                )
            }
        }
    }
}

/* Forwards only the content of events that has not been handled yet. */
internal class DataUnwrappingFlow<T : Any>(private val source: Flow<EventState<T>>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val unwrappingCollector = DataUnwrappingCollector(collector)
        source.collect(unwrappingCollector)
    }
}

/**
 * Collectors are created fresh on each collect of DataUnwrappingFlow. Values for which
 * getContentIfNotHandled returns null are dropped silently, and the rest are emitted downstream
 * unwrapped.
 */
internal class DataUnwrappingCollector<T : Any>(private val collector: FlowCollector<T>) : FlowCollector<EventState<T>> {

    override suspend fun emit(value: EventState<T>) {
        value.getContentIfNotHandled()?.let { collector.emit(it) }
    }
}
