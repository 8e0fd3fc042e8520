/*
 * Runs the final place-order step of checkout. It reads the payment choice from the launching
 * intent, builds a view model from it, and reacts to each state that view model emits. Success
 * states send the user through a payment challenge: a Datacash 3-D Secure page posted into the
 * embedded WebView, a PSP web 3-D Secure page loaded into the same WebView, or the Braintree flow.
 * Each challenge callback hides the WebView, shows the loading view and passes its result back to
 * the view model, which emits the next state. A completed state opens the main and confirmation
 * screens, while errors and failed or cancelled challenges finish with a result code for the
 * caller of start.
 */
package com.renmero.mobile.android.feature.checkout.ui.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.activity.viewModels
import com.renmero.mobile.android.core.common.ui.payment.Datacash3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.archcomponents.accessibilityManager
import com.renmero.mobile.android.core.util.archcomponents.exhaustive
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityEnabled
import com.renmero.mobile.android.databinding.ActivityPlaceOrderBinding
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationActivity
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.OrderConfirmationComposableActivity
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.lib.payment.model.PaymentMethod
import com.renmero.mobile.android.lib.payment.ui.DatacashWebViewClient
import com.renmero.mobile.android.lib.payment.ui.PspWeb3DSChallengeWebViewClient
import com.renmero.mobile.android.service.payment.api.BraintreeLauncher
import com.renmero.mobile.core.basket.domain.model.ChecksUsedInOrder
import com.ocadoretail.mobile.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CheckoutPlaceOrderActivity : Hilt_CheckoutPlaceOrderActivity() {

    /**
     * Assigned in onCreate before the Braintree callback is registered and the state observer is
     * attached, so every handler that touches the WebView or loading view relies on onCreate
     * having run.
     */
    lateinit var binding: ActivityPlaceOrderBinding

    @Inject
    lateinit var viewModelFactory: CheckoutPlaceOrderViewModel.Factory

    @Inject
    lateinit var uriParser: UriParser

    @Inject
    lateinit var braintreeLauncher: BraintreeLauncher

    /**
     * Built lazily on first access, which happens in onCreate when the state is observed. A
     * missing payment method throws IllegalStateException; the other extras may be absent, leaving
     * checks, group name and billing id null and the external flag false.
     */
    private val viewModel: CheckoutPlaceOrderViewModel by viewModels {
        val selectedPaymentMethod = intent.getParcelableExtra<PaymentMethod>(EXTRA_PAYMENT_METHOD)
            ?: throw IllegalStateException("selectedPaymentMethod shouldn't be null. Should've been passed as extra bundle.")
        val usedChecks = intent.getParcelableExtra<ChecksUsedInOrder?>(EXTRA_USED_CHECKS)
        val isExternalPayment = intent.getBooleanExtra(EXTRA_PAYMENT_IS_EXTERNAL, false)
        val groupName = intent.getStringExtra(EXTRA_CHECKOUT_GROUP_NAME)
        val billingAddressId = intent.getStringExtra(EXTRA_BILLING_ADDRESS_ID)
        // Wraps the assisted factory call in a Provider so the generic ViewModelFactory can create
        // the view model with these intent values.
        ViewModelFactory(Provider {
            viewModelFactory.create(selectedPaymentMethod, usedChecks, isExternalPayment, groupName, billingAddressId)
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays while
        // payment pages are on screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityPlaceOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar(this, getString(R.string.checkout_order_summary_place_order_button), true)

        // Registered before the state observer is attached, so the completion callback is in place
        // before any BrainTreeInit state can reach launchBraintree.
        braintreeLauncher.register(this, ::onBraintreeComplete)

        viewModel.state.observe(this) { resource ->
            handleResource(resource)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView and any challenge page still loaded; onPause and onResume below
        // keep the page's processing in step with the activity.
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    private fun handleResource(resource: Resource<CheckoutPlaceOrderState, CheckoutPlaceOrderError>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Error -> {
                handlePlaceOrderError(resource.error)
            }
            is Resource.Success -> {
                // Passing the when as an argument makes it an expression, which Kotlin requires to
                // cover every case.
                exhaustive(
                    when (val state = resource.data) {
                        is CheckoutPlaceOrderState.Completed -> {
                            navigateToConfirmation(state)
                        }
                        is CheckoutPlaceOrderState.Datacash3DS -> {
                            showDatacashChallenge(state.datacash3DSChallenge)
                        }
                        is CheckoutPlaceOrderState.PspWeb3DS -> {
                            showPspWeb3DSChallenge(state.pspWeb3DSChallenge)
                        }
                        is CheckoutPlaceOrderState.BrainTreeInit -> {
                            launchBraintree(state)
                        }
                    }
                )
            }
            is Resource.Idle -> {
                // No action required
            }
        }
    }

    /**
     * Hides the loading view before handing the token, amount and flags to the launcher; the
     * outcome arrives later in onBraintreeComplete.
     */
    private fun launchBraintree(brainTreeInit: CheckoutPlaceOrderState.BrainTreeInit) {
        hideProgress()
        braintreeLauncher.launch(
            brainTreeInit.clientToken,
            brainTreeInit.amount,
            brainTreeInit.challengeRequested,
            brainTreeInit.useVaultManager
        )
    }

    private fun showPspWeb3DSChallenge(pspWeb3DSChallenge: PspWeb3DSChallenge) {
        hideProgress()
        binding.webView.apply {
            // Success forwards a slug and token to the view model; an error or a user cancel
            // finishes the activity with RESULT_FAILED and a localized message.
            webViewClient =
                PspWeb3DSChallengeWebViewClient(
                    pspWeb3DSChallenge,
                    ::onPspWeb3DSSuccess,
                    ::onPspWebError,
                    ::onUserCancelled,
                    uriParser
                )
            with(settings) { javaScriptEnabled = true }
            loadUrl(pspWeb3DSChallenge.pspWebUrl)
            visibility = View.VISIBLE
        }
    }

    private fun onPspWebError() {
        finishWithFailure(getString(R.string.payment_three_d_secure_error))
    }

    private fun onUserCancelled() {
        finishWithFailure(getString(R.string.payment_three_d_secure_cancelled))
    }

    /**
     * Hides the challenge and shows loading before the view model call; the next state then
     * arrives through the observer in onCreate.
     */
    private fun onPspWeb3DSSuccess(pspSlug: String, resultToken: String) {
        binding.webView.visibility = View.GONE
        showLoading()
        viewModel.onPspWebChallengeToken(pspSlug, resultToken)
    }

    /**
     * Only UnableToFinalizeCheckout carries a message. When getContentIfNotHandled returns null,
     * no result is set and the activity stays open.
     */
    private fun handlePlaceOrderError(error: CheckoutPlaceOrderError) {
        when (error) {
            is CheckoutPlaceOrderError.UnableToFinalizeCheckout -> {
                error.event.getContentIfNotHandled()?.let(::finishWithFailure)
            }
            is CheckoutPlaceOrderError.CartTimeRestrictionsUnsatisfied -> {
                finishWithCancelled()
            }
            CheckoutPlaceOrderError.CheckoutTimeRestrictionsUnsatisfied -> {
                finishWithTimeRestriction()
            }
        }
    }

    private fun finishWithCancelled() {
        setResult(RESULT_CART_CANCELLED)
        finish()
    }

    /**
     * The message travels in the result Intent under PLACING_ORDER_FAILED_MESSAGE so the caller
     * can show it.
     */
    private fun finishWithFailure(message: String) {
        setResult(RESULT_FAILED, Intent().putExtra(PLACING_ORDER_FAILED_MESSAGE, message))
        finish()
    }

    private fun finishWithTimeRestriction() {
        setResult(RESULT_TIME_RESTRICTIONS_UNSATISFIED)
        finish()
    }

    /**
     * A null nonce is treated like a cancelled challenge and finishes with the cancellation
     * message. A non-null nonce goes to the view model, which emits the next state.
     */
    private fun onBraintreeComplete(paymentMethodNonce: String?) {
        if (null != paymentMethodNonce) {
            showLoading()
            viewModel.sendBrainTreeNonce(paymentMethodNonce)
        } else {
            finishWithFailure(getString(R.string.payment_three_d_secure_cancelled))
        }
    }

    private fun navigateToConfirmation(completedState: CheckoutPlaceOrderState.Completed) {
        hideProgress()
        // MainActivity on its home destination is started first, then the confirmation screen, so
        // confirmation ends on top. Finishing afterwards drops this screen from the back stack.
        MainActivity.start(this, R.id.home)
        // The completed state's flag picks between the composable confirmation and the classic
        // one; both get the same result and group name.
        if (completedState.isComposableOrderConfirmation) {
            OrderConfirmationComposableActivity.start(
                this,
                completedState.result,
                completedState.checkoutGroupName
            )
        } else {
            CheckoutOrderConfirmationActivity.start(
                this,
                completedState.result,
                completedState.checkoutGroupName
            )
        }
        finish()
    }

    private fun showDatacashChallenge(datacash3DSChallenge: Datacash3DSChallenge) {
        hideProgress()
        binding.webView.apply {
            webViewClient =
                DatacashWebViewClient(
                    datacash3DSChallenge.redirectUrl,
                    ::onDatacashRedirectUrl
                )
            // Script is enabled and allowed to open windows on its own before the page loads.
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            // The page is opened with a POST, not a GET; postData is encoded by toByteArray, which
            // defaults to UTF-8. The client reports the redirect URL through
            // onDatacashRedirectUrl.
            postUrl(
                datacash3DSChallenge.url,
                datacash3DSChallenge.postData.toByteArray()
            )
            visibility = View.VISIBLE
        }
    }

    /**
     * Same hide-and-wait pattern as PSP success; the view model completes the challenge from the
     * URL reached.
     */
    private fun onDatacashRedirectUrl(redirectUrl: String) {
        binding.webView.visibility = View.GONE
        showLoading()
        viewModel.completeDatacash3DSChallenge(redirectUrl)
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        // The spoken loading message is only sent when accessibility is enabled; otherwise the
        // visible loading view is the only cue.
        if (isAccessibilityEnabled) {
            announceLoading()
        }
    }

    private fun hideProgress() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Builds an announcement event whose text is the loading description and sends it through the
     * accessibility manager.
     */
    private fun announceLoading() {
        AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            text.add(getString(R.string.loading_description))
            this@CheckoutPlaceOrderActivity.accessibilityManager.sendAccessibilityEvent(this)
        }
    }

    companion object {
        private const val EXTRA_PAYMENT_METHOD = "EXTRA_PAYMENT_METHOD"
        private const val EXTRA_USED_CHECKS = "EXTRA_USED_CHECKS"
        private const val EXTRA_PAYMENT_IS_EXTERNAL = "EXTRA_PAYMENT_IS_EXTERNAL"
        private const val EXTRA_CHECKOUT_GROUP_NAME = "EXTRA_CHECKOUT_GROUP_NAME"
        private const val EXTRA_BILLING_ADDRESS_ID = "EXTRA_BILLING_ADDRESS_ID"

        /**
         * PLACING_ORDER_FAILED_MESSAGE is the result extra key, set only with RESULT_FAILED. The
         * three result codes let the caller tell a time restriction, a failure and a cart
         * cancellation apart.
         */
        const val PLACING_ORDER_FAILED_MESSAGE = "PLACING_ORDER_FAILED_MESSAGE"
        const val RESULT_TIME_RESTRICTIONS_UNSATISFIED = 69
        const val RESULT_FAILED = 64
        const val RESULT_CART_CANCELLED = 68

        /**
         * Starts this activity for a result under requestCode. The extra keys must match those
         * read in the viewModels block, where only selectedPaymentMethod is required.
         */
        fun start(
            from: Activity,
            requestCode: Int,
            selectedPaymentMethod: PaymentMethod,
            usedChecks: ChecksUsedInOrder?,
            isExternalPayment: Boolean,
            checkoutGroupName: String?,
            billingAddressId: String?
        ) {
            from.startActivityForResult(
                Intent(from, CheckoutPlaceOrderActivity::class.java).apply {
                    putExtra(EXTRA_PAYMENT_METHOD, selectedPaymentMethod)
                    putExtra(EXTRA_USED_CHECKS, usedChecks)
                    putExtra(EXTRA_PAYMENT_IS_EXTERNAL, isExternalPayment)
                    putExtra(EXTRA_CHECKOUT_GROUP_NAME, checkoutGroupName)
                    putExtra(EXTRA_BILLING_ADDRESS_ID, billingAddressId)
                },
                requestCode
            )
        }
    }
}
