/*
 * Hosts the place-order step of checkout in a secure Compose screen and turns each state from
 * PlaceOrderViewModel into a UI change, a navigation or a finishing result. The view model's state
 * is collected in onCreate and routed through onStateChanged. Success states navigate to the order
 * result, launch the Braintree flow or show a PSP 3DS web challenge, while error states end the
 * activity with a result code. The mutable uiState is shared with the composable screen, so
 * assigning it is how dialog content and dismissibility change. Callbacks from the web challenge
 * and the Braintree launcher call back into the view model, which then emits the next state.
 */
package com.renmero.mobile.android.feature.checkout.place.ui

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.runtime.u5
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.Identity
import com.renmero.mobile.android.core.util.archcomponents.LoadState as Resource
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutScreenArgs
import com.renmero.mobile.android.lib.payment.ui.PspWebViewClient
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import javax.inject.Inject

@Suppress("TooManyFunctions")
internal class CheckoutPlaceOrderComposableActivity : HiltPlaceOrderActivity() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var braintreeLauncher: PaymentProviderView

    @Inject
    lateinit var uriParser: StringToUriMapper

    private val viewModel by viewModels<PlaceOrderViewModel>()

    /**
     * Last state handled by onStateChanged; it stays null until the first emission, so the first
     * state is always processed.
     */
    private var resourceState: Resource<PlaceCheckoutState>? = null
    /**
     * Read by the composable screen; each assignment triggers recomposition with the new dialog
     * content.
     */
    private val uiState = mutableStateOf<PlaceDialogState>(PlaceDialogState.Dismissible())

    /**
     * The handlers are kept as fields so that every PspWebViewClient built in createChallengeState
     * gets the same function instances.
     */
    private val pspWeb3DSSuccessHandler = ::handlePspWeb3DSSuccess

    private val paymentSelectedHandler = { selection: PaymentSelection -> viewModel.handlePspWebError(selection) }

    private val upPressedHandler = { viewModel.onCancel() }

    /**
     * The back press and the up action both end up here and report the dismissal to the view
     * model, not finishing the activity directly.
     */
    override fun onUpNavigation() {
        viewModel.onResultDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // enableEdgeToEdge is called before super.onCreate so the window is configured before any
        // content is attached.
        super.onCreate(savedInstanceState)
        // Passing 0, 0 removes the enter animation; finish does the same for the exit.
        overridePendingTransition(0, 0)
        // FLAG_SECURE keeps the payment screens out of screenshots and recent-apps previews.
        window.setFlags(FLAG_SECURE, FLAG_SECURE)
        setupComposeContent()
        // The Braintree result observer is registered in onCreate so a result delivered after
        // recreation still reaches the view model.
        braintreeLauncher.observeResult(this, viewModel::handlePaymentProviderResult)
        // Collection runs only while the activity is active, so navigation and finish calls are
        // not made in the background.
        viewModel.state.collectWhileActive(this) { onStateChanged(it) }
        // Back press is handled the same way as the up action.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onUpNavigation()
                }
            },
        )
    }

    private fun setupComposeContent() {
        setContent {
            CheckoutPlaceOrderScreen.checkoutPlaceOrderState(u5.of(uiState), ::onUpNavigation, r.of(currentComposer), 0)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun onStateChanged(nextState: Resource<PlaceCheckoutState>) {
        // Equal states are skipped, so a re-emitted state does not navigate twice, relaunch
        // Braintree or rebuild the web challenge.
        if (resourceState == nextState) return
        resourceState = nextState

        when (nextState) {
            is Resource.IdleState -> {
                uiState.value = PlaceDialogState.Dismissible()
            }
            is Resource.ErrorState -> {
                // The error is expected to be a PlaceCheckoutFailure; any other type makes this
                // cast throw.
                val event = nextState.error as PlaceCheckoutFailure
                handleEvent(event)
            }
            is Resource.LoadingState -> Unit
            is Resource.SuccessState -> {
                Identity.INSTANCE.identity(
                    when (val data = nextState.data as PlaceCheckoutState) {
                        is PlaceCheckoutState.Completed -> navigateToOrderResult(data)
                        is PlaceCheckoutState.BrainTreeInit -> launchBraintree(data)
                        is PlaceCheckoutState.PspWeb3DS -> {
                            // canClose becomes the dialog's isEnabled flag, deciding whether the
                            // user can close the challenge.
                            showPspChallenge(
                                challenge = data.pspWeb3DSChallenge,
                                isDomStorageEnabled = data.isDomStorageEnabled,
                                isWebViewSecurityEnabled = data.isWebViewSecurityEnabled,
                                isGooglePayEnabled = data.isGooglePayEnabled,
                                canHide = data.canClose,
                            )
                        }
                    },
                )
            }
        }
    }

    private fun showPspChallenge(
        challenge: PspWeb3DSChallenge,
        isDomStorageEnabled: Boolean,
        isWebViewSecurityEnabled: Boolean,
        isGooglePayEnabled: Boolean,
        canHide: Boolean,
    ) {
        uiState.value = PlaceDialogState.PlaceDialogWithAction(
            isEnabled = canHide,
            action = createChallengeState(
                pspChallenge = challenge,
                isDomStorageEnabled = isDomStorageEnabled,
                isWebViewSecurityEnabled = isWebViewSecurityEnabled,
                isGooglePayEnabled = isGooglePayEnabled,
            ),
        )
    }

    private fun createChallengeState(
        pspChallenge: PspWeb3DSChallenge,
        isDomStorageEnabled: Boolean,
        isWebViewSecurityEnabled: Boolean,
        isGooglePayEnabled: Boolean,
    ): PspWeb3DSChallengeState =
        PspWeb3DSChallengeState(
            challenge = pspChallenge,
            webViewClient = PspWebViewClient(
                challenge = pspChallenge,
                onSuccess = pspWeb3DSSuccessHandler,
                onError = paymentSelectedHandler,
                onUpNavigation = upPressedHandler,
                stringToUri = uriParser,
                restartTrace = viewModel::restartPlaceOrderTrace,
            ),
            isDomStorageEnabled = isDomStorageEnabled,
            isWebViewSecurityEnabled = isWebViewSecurityEnabled,
            isGooglePayEnabled = isGooglePayEnabled,
        )

    private fun handlePspWeb3DSSuccess(challenge: String, reference: String) {
        // The dialog is replaced before the view model call, so the challenge web view is gone
        // while the payment completes.
        uiState.value = PlaceDialogState.Dismissible(false)
        viewModel.completePspPayment(challenge, reference)
    }

    private fun launchBraintree(checkoutState: PlaceCheckoutState.BrainTreeInit) {
        // While the Braintree flow runs, the dialog cannot be dismissed; its result comes back
        // through the observer registered in onCreate.
        uiState.value = PlaceDialogState.NotDismissible()
        braintreeLauncher.launchPayment(this, checkoutState.braintreeParams, viewModel::startPlaceOrderTrace)
    }

    private fun navigateToOrderResult(checkoutState: PlaceCheckoutState.Completed) {
        navigator.navigate(
            CheckoutScreenArgs(
                this,
                checkoutState.result,
                checkoutState.checkoutGroupName,
            ),
        )
        // The activity finishes after navigating, so back from the order result does not return to
        // this screen.
        finish()
    }

    private fun handleEvent(event: PlaceCheckoutFailure) {
        when (event) {
            is PlaceCheckoutFailure.UnableToFinalizeCheckout -> {
                // The message is a one-shot event: if it has already been consumed it is null and
                // the activity stays open.
                event.event.getContentIfNotHandled()?.let { finishWithError(it) }
            }
            // Both time-restriction failures end with the same cancelled result.
            PlaceCheckoutFailure.CartTimeRestrictionsUnsatisfied, PlaceCheckoutFailure.CheckoutTimeRestrictionsUnsatisfied -> finishWithCancelled()
            PlaceCheckoutFailure.CheckoutCancelled -> finishWithPaymentCancelled()
            PlaceCheckoutFailure.SlotNotDeliverable -> finishWithOrderUnavailable()
            is PlaceCheckoutFailure.MinSpendNotReached -> finishWithMinSpendNotReached(event.checkoutGroupType)
            PlaceCheckoutFailure.OrderPossiblyPlaced -> {
                val errorMsg = getString(R.string.place_checkout_failed_order_possibly_placed)
                finishWithError(errorMsg)
            }
            PlaceCheckoutFailure.BraintreeCheckoutError -> {
                val errorMsg = getString(R.string.general_something_went_wrong)
                finishWithError(errorMsg)
            }
            // A gift card validation error ends with the success result code, not an error.
            PlaceCheckoutFailure.GiftCardValidationError -> finishWithSuccess()
        }
    }

    /**
     * Every finishWith helper and navigateToOrderResult go through this override, so no exit
     * animation is played.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    private fun finishWithCancelled() {
        setResult(68)
        finish()
    }

    private fun finishWithPaymentCancelled() {
        setResult(69)
        finish()
    }

    private fun finishWithError(errorMessage: String) {
        val resultIntent = Intent().apply {
            // The caller reads the failure text from this extra key.
            putExtra("PLACING_ORDER_FAILED_MESSAGE", errorMessage)
        }
        setResult(64, resultIntent)
        finish()
    }

    private fun finishWithSuccess() {
        setResult(74)
        finish()
    }

    private fun finishWithMinSpendNotReached(checkoutGroupType: String?) {
        setResult(
            73,
            Intent().putExtra(
                "CHECKOUT_GROUP_TYPE_WHERE_MIN_SPEND_NOT_REACHED_RESULT",
                checkoutGroupType,
            ),
        )
        finish()
    }

    private fun finishWithOrderUnavailable() {
        setResult(70)
        finish()
    }
}
