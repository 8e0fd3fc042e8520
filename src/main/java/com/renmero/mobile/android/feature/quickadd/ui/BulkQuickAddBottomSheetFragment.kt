/*
 * Shows a Compose bulk quick-add screen in a bottom sheet and connects its view model to payment
 * launchers and navigation. When the view is created, three payment launchers are registered with
 * view-model callbacks, so their results flow back into the same view model that drives the
 * screen. Two view-model flows are then collected while the view is at least started. One carries
 * one-shot effects that launch payments, open the basket or dismiss the sheet. The other carries a
 * boolean that decides whether the sheet can be cancelled.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddEffect as BulkQuickAddEvent
import com.renmero.mobile.android.feature.quickadd.ui.compose.BulkQuickAddScreen
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator
import com.renmero.mobile.android.lib.payment.ui.ThreeDsResultHandler
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

@dagger.hilt.android.AndroidEntryPoint
class BulkQuickAddBottomSheetFragment : Hilt_BulkQuickAddBottomSheetFragment() {

    val viewModel: BulkQuickAddViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var braintreeLauncher: PaymentProviderView

    @Inject
    lateinit var payment3DSLauncher: ThreeDsResultHandler

    @Inject
    lateinit var checkoutChallengeLauncher: ChallengeNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment, so
            // it is disposed when the view is destroyed even if the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BulkQuickAddScreen(
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launchers are wired before the effect collectors start, so a launch effect finds its
        // result callbacks already pointing at the view model.
        braintreeLauncher.observeState(this, viewModel::handlePaymentResult)
        payment3DSLauncher.registerResultLauncher(
            this,
            viewModel::completeChallenge,
            viewModel::handlePaymentResultCode
        )
        checkoutChallengeLauncher.showChallenge(this, viewModel::handleRedirectResult)

        // flowWithLifecycle pauses collection below STARTED; mapNotNull drops null results of
        // getContentIfNotHandled, so only content it hands out reaches handleEvent.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .mapNotNull { it.getContentIfNotHandled() }
                .collect(::handleEvent)
        }

        // collectLatest keeps only the newest value; true lets the user dismiss the sheet, false
        // blocks it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { didState ->
                    isCancelable = didState
                }
        }
    }

    /**
     * Routes each effect to its launcher; the Braintree launch needs the host activity rather than
     * the fragment and passes null as its third argument.
     */
    private fun handleEvent(event: BulkQuickAddEvent) {
        when (event) {
            is BulkQuickAddEvent.PassPspWeb3DSChallenge -> payment3DSLauncher.launchPaymentActivity(this, event.challenge)
            is BulkQuickAddEvent.LaunchBraintreePayment -> braintreeLauncher.launchPayment(requireActivity(), event.braintreeParams, null)
            is BulkQuickAddEvent.LaunchPaymentChallenge -> checkoutChallengeLauncher.showError(this, event.challenge)
            BulkQuickAddEvent.ShowEditFragment -> showEditFragment()
            BulkQuickAddEvent.CloseFragment -> dismiss()
        }
    }

    private fun showEditFragment() {
        navigator.navigate(BasketParams(requireActivity()))
    }
}
