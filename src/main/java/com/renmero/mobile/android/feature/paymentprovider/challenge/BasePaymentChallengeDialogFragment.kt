/*
 * Shows a full-screen payment challenge dialog and reports its result to subclasses through
 * deliverResult. The view model's state flow supplies a PaymentChallengeInput, and only
 * PspWeb3DSInput renders web content, built from createChallengeState with callbacks that report
 * challenge start and provider outcomes back to the view model. Braintree launch parameters arrive
 * on viewState, and each event not yet handled starts launchPayment. Provider state from the
 * launcher and the web challenge both feed handleResult. A result on effectsFlow is delivered and
 * then the dialog dismisses itself.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.ui.payment.PaymentOutcome
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.appBarWithBackButton
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.lib.payment.ui.PspWebChallengeContent
import com.renmero.mobile.android.lib.payment.ui.PspWebChallengeKt.createChallengeState
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import com.renmero.mobile.android.lib.paymentprovider.ui.model.toPaymentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

abstract class BasePaymentChallengeDialogFragment<Success : Any> : DialogFragment() {

    abstract val testTag: String
    abstract val viewModel: PaymentChallengeViewModel2
    /**
     * These lateinit fields must be injected before onCreateView and onViewCreated run, because
     * both read them, and reading one that is unset throws.
     */
    @Inject lateinit var uriParser: StringToUriMapper
    @Inject lateinit var braintreeLauncher: PaymentProviderView

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and outside taps call the same view model handler as the toolbar back
        // button, so every way of closing the dialog ends in one path.
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the frame.
        setStyle(STYLE_NO_FRAME, 0)
        // This reads the state once at creation, so cancelability follows the input present at
        // that moment and later state changes do not update it.
        val challengeInput = viewModel.state.value
        if (challengeInput is PaymentChallengeInput.PspWeb3DSInput) {
            // Inputs of any other type keep the DialogFragment default, which is cancelable.
            setCancelable(challengeInput.canClose)
        }
    }

    abstract fun deliverResult(result: PaymentResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        AppTheme {
            // collectAsState recomposes when the input changes, and inputs that are not 3DS render
            // an empty composition.
            when (val challenge = viewModel.state.collectAsState().value) {
                is PaymentChallengeInput.PspWeb3DSInput -> {
                    PspWeb3DSContent(challenge, challenge.additionalWebViewSecurity)
                }
                else -> Unit
            }
        }
    }

    @Composable
    fun PspWeb3DSContent(challenge: PaymentChallengeInput.PspWeb3DSInput, isSecurityEnabled: Boolean) {
        // Keyed on the input, so recompositions reuse one web challenge state and a new one is
        // built only when a different input arrives.
        val challengeState = remember(challenge) {
            createChallengeState(
                challenge.challenge,
                uriParser,
                challenge.isDomStorageEnabled,
                isSecurityEnabled,
                challenge.isGooglePayEnabled,
                ChallengeStartedAction(viewModel),
                ProviderResultAction(viewModel),
            )
        }
        // A null title shows the challenge without a Scaffold; with a title, the app bar appears
        // only when canClose is true, and its padding is applied.
        challenge.toolbarTitleRes?.let {
            Scaffold(
                topBar = {
                    if (challenge.canClose) {
                        appBarWithBackButton(stringResource(it), { viewModel.onBackPressed() })
                    }
                },
            ) { innerPadding ->
                PspWebChallengeContent(
                    state = challengeState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .testTag(testTag),
                )
            }
        } ?: PspWebChallengeContent(
            state = challengeState,
            modifier = Modifier
                .fillMaxSize()
                .testTag(testTag),
        )
    }

    /**
     * Makes the dialog window fill the screen on every start and keeps its content out of screenshots.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launcher states that toPaymentUiState maps to null are dropped and never reach the view
        // model.
        braintreeLauncher.observeState(this) { toPaymentUiState(it)?.let(viewModel::handleResult) }
        // Filtering out handled events keeps the payment from being launched again when the flow
        // is collected again for a new view lifecycle.
        ChallengeStateCollector(viewModel.viewState)
            .collectWhileActive(viewLifecycleOwner) {
                braintreeLauncher.launchPayment(requireActivity(), it, ChallengeStartedCallback(viewModel))
            }
        with(viewModel.effectsFlow) {
            collectWhileActive(viewLifecycleOwner) { result ->
                if (isAdded) {
                    deliverResult(result)
                    dismiss()
                }
            }
        }
    }

    /**
     * Passed to launchPayment so the view model learns when the provider flow starts.
     */
    private class ChallengeStartedCallback(private val viewModel: PaymentChallengeViewModel2) : () -> Unit {
        override fun invoke() = viewModel.onChallengeStarted()
    }

    // Emits only the content of events that have not been handled yet.
    private class ChallengeStateCollector(private val upstream: Flow<EventState<BraintreeParams>>) : Flow<BraintreeParams> {
        override suspend fun collect(collector: FlowCollector<BraintreeParams>) {
            upstream.collect(ResultFilterCollector(collector))
        }
    }

    private class ResultFilterCollector(private val collector: FlowCollector<BraintreeParams>) : FlowCollector<EventState<BraintreeParams>> {
        override suspend fun emit(value: EventState<BraintreeParams>) {
            // An event whose content is already consumed yields null and emits nothing downstream.
            value.getContentIfNotHandled()?.let { collector.emit(it) }
        }
    }

    /**
     * Handed to the web challenge state as its start callback.
     */
    private class ChallengeStartedAction(val viewModel: PaymentChallengeViewModel2) : () -> Unit {
        override fun invoke() = viewModel.onChallengeStarted()
    }

    private class ProviderResultAction(
        val viewModel: PaymentChallengeViewModel2
    ) : (PaymentOutcome) -> Unit {
        /**
         * Web challenge outcomes reach the same handleResult that launcher results use in
         * onViewCreated.
         */
        override fun invoke(result: PaymentOutcome) = viewModel.handleResult(result)
    }
}
