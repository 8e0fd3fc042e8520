/*
 * Hosts a Compose screen for retrying a failed payment and turns one-shot effects from
 * UpdatePaymentViewModel into navigation, payment-provider launches and challenge launches.
 * onCreateView builds the UI inside theme, impression-state and URI-handler providers.
 * onViewCreated routes provider and challenge results back into the view model, listens for the
 * add-payment-method fragment result and collects the effect flow. Final outcomes reach the caller
 * as a fragment result under "update_failed_payment_result" before this screen is left. Back
 * presses go through handleBack, which checks the view model's current state.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.updatepayment.navigation.PaymentConfirmationParams
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler
import com.renmero.mobile.android.lib.payment.ui.challenge.ChallengeHandler
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import com.renmero.mobile.android.lib.wallet.navigation.WalletNavigationRoute
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

@Suppress("TooManyFunctions")
@AndroidEntryPoint
internal class UpdateFailedPaymentFragment : Hilt_UpdateFailedPaymentFragment() {
    private val viewModel by viewModels<UpdatePaymentViewModel>()

    @Inject
    lateinit var uriHandler: DeepLinkHandler

    @Inject
    lateinit var braintreeLauncher: PaymentProviderView

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var updatePaymentChallengeLauncher: ChallengeHandler

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            OspThemeContent {
                ProvideImpressionFastState(
                    viewModel.pageEventsFlow.collectAsStateWithLifecycle(),
                ) {
                    // Composables inside the screen that open a URI do so through the injected
                    // DeepLinkHandler rather than the default handler.
                    CompositionLocalProvider(
                        LocalUriHandler provides uriHandler,
                    ) {
                        UpdateFailedPaymentScreen(
                            viewModel,
                            viewModel.orderReference,
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both method references feed outcomes into the view model, which turns them into new
        // state or further ChallengeEvents.
        braintreeLauncher.observeState(this, viewModel::handleChallengeResult)
        updatePaymentChallengeLauncher.showChallenge(this, viewModel::handlePaymentResult)

        // Any result under this key triggers a retry; the result bundle itself is ignored.
        setFragmentResultListener("addPaymentMethodRequestKey") { _, _ ->
            viewModel.onEvent(UpdatePaymentState.Retrying)
        }
        // Only events that have not been handled yet are passed on
        viewModel.challenge.mapNotNull { it.getContentIfNotHandled() }.collectWhileActive(viewLifecycleOwner) {
            handleEffect(it)
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback())
    }

    private fun handleEffect(effect: ChallengeEvent) {
        when (effect) {
            ChallengeEvent.AddPaymentMethod -> navigator.navigate(WalletNavigationRoute(this))
            is ChallengeEvent.PaymentProvider -> launchBraintree(effect.params)
            is ChallengeEvent.Challenge -> updatePaymentChallengeLauncher.launchChallenge(this, effect.challenge)
            is ChallengeEvent.Payment -> {
                // Result code 1 marks a completed payment and is set before navigating to the
                // confirmation screen.
                sendResult(1)
                navigator.navigate(PaymentConfirmationParams(this, effect.args))
            }
            ChallengeEvent.Error, ChallengeEvent.Dismissed -> {
                // Error and dismissal both send code 2, so the caller cannot tell them apart from
                // the result alone.
                sendResult(2)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * setFragmentResult replaces any pending result under the same key, so only the most recent
     * code is delivered.
     */
    private fun sendResult(resultCode: Int) {
        setFragmentResult(
            "update_failed_payment_result",
            Bundle().apply {
                putInt("result_code", resultCode)
            },
        )
    }

    private fun launchBraintree(braintreeParams: BraintreeParams) {
        // When the provider calls the trailing lambda, the view model is told the update failed.
        // Other provider outcomes arrive through the observeState callback registered in
        // onViewCreated.
        braintreeLauncher.launchPayment(requireActivity(), braintreeParams) {
            viewModel.onEvent(UpdatePaymentState.Failed)
        }
    }

    private fun handleBack() {
        // If pspWeb3DSChallengeState is null, back simply leaves the screen. Otherwise it becomes
        // a Submitting event and the user stays here.
        if (viewModel.state.value.pspWeb3DSChallengeState == null) {
            findNavController().popBackStack()
        } else {
            viewModel.onEvent(UpdatePaymentState.Submitting)
        }
    }

    /**
     * Created enabled and never disabled here, so every system back press reaches handleBack while
     * the view exists.
     */
    private inner class BackPressCallback : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }
}
