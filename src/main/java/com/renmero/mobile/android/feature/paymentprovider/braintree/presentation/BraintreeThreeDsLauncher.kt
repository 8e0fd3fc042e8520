/*
 * Runs a Braintree 3D Secure check for a payment. First, observeState (with a Fragment) or
 * observeResult (with an activity) stores the result callback and builds the launcher around the
 * shared listener. Only after that can launchPayment go ahead. launchPayment creates a client from
 * the session's client token and asks it for an auth request built by ThreeDsRequestMapper. A
 * lookup that needs no challenge reports success at once. A challenge is launched instead, and its
 * result comes back through the listener, which tokenizes it with the same client. Every outcome
 * reaches the caller only through the stored callback, so reports made before registration are
 * dropped.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import com.braintreepayments.api.threedsecure.ThreeDSecureClient
import com.braintreepayments.api.threedsecure.ThreeDSecureLauncher
import com.braintreepayments.api.threedsecure.ThreeDSecureLauncherCallback
import com.braintreepayments.api.threedsecure.ThreeDSecurePaymentAuthRequest
import com.braintreepayments.api.threedsecure.ThreeDSecurePaymentAuthResult
import com.braintreepayments.api.threedsecure.ThreeDSecureResult
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.feature.paymentprovider.braintree.presentation.mapper.ThreeDsRequestMapper
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs Braintree 3DS authentication for a [BraintreeParams] and reports the outcome
 * through the callback given at registration.
 */
class BraintreeThreeDsLauncher @Inject constructor(
    private val launcherFactory: ThreeDsVerifierFactory,
    private val clientFactory: ThreeDsClientFactory,
    private val requestMapper: ThreeDsRequestMapper
) : PaymentProviderView {
    /**
     * Replaced on each launch, and the listener tokenizes with whichever client is current, so a
     * second launch before a challenge returns makes the first challenge's result go to the new
     * client.
     */
    private var threeDsClient: ThreeDSecureClient? = null
    /**
     * Stays null until register runs, and startAuthentication refuses to start while it is null.
     */
    private var threeDsLauncher: ThreeDSecureLauncher? = null

    private var resultCallback: ((result: ProviderResult) -> Unit)? = null
    /**
     * Shared by both register paths. If no client exists when a challenge result arrives, the flow
     * ends with an error instead of tokenizing.
     */
    private val listener = object : ThreeDSecureLauncherCallback {
        override fun onThreeDSecurePaymentAuthResult(threeDSResult: ThreeDSecurePaymentAuthResult) {
            (threeDsClient)?.tokenize(threeDSResult, ::handleThreeDSResult)
                ?: reportError("Braintree: 3DS failed: 3DS Client is null!")
        }
    }

    /**
     * Calling register again replaces both the callback and the launcher, so only the latest owner
     * receives results.
     */
    override fun observeState(lifecycleOwner: Fragment, callback: (result: ProviderResult) -> Unit) {
        register({ listener -> createFragmentLauncher(lifecycleOwner, listener) }, callback)
    }

    override fun observeResult(fragmentManager: FragmentActivity, callback: (result: ProviderResult) -> Unit) {
        register({ listener -> createActivityLauncher(fragmentManager, listener) }, callback)
    }

    override fun launchPayment(
        fragmentManager: FragmentActivity,
        providerRequest: BraintreeParams,
        onLoading: (() -> Unit)?
    ) {
        // Non-3DS params are reported as an error through the callback, and no client is created.
        if (!providerRequest.is3DSPayment()) {
            reportError("Braintree: ThreeDSLauncher: non-3DS operation not supported!")
            return
        }
        startAuthentication(fragmentManager, providerRequest, onLoading)
    }

    private fun register(
        initLauncher: (listener: ThreeDSecureLauncherCallback) -> ThreeDSecureLauncher,
        callback: (result: ProviderResult) -> Unit
    ) {
        this.resultCallback = callback
        this.threeDsLauncher = initLauncher(listener)
    }

    private fun startAuthentication(
        fragmentManager: FragmentActivity,
        providerRequest: BraintreeParams,
        onLoading: (() -> Unit)?
    ) {
        val paymentSession = providerRequest.pspSession
        // Checked before any client is built, so a launch without registration only reports an
        // error.
        threeDsLauncher ?: run {
            reportError("Braintree: ThreeDSLauncher is null! register has failed or called before register!")
            return
        }

        val clientToken = paymentSession.clientToken
        // Uses the activity passed to launchPayment, not the owner given at registration.
        threeDsClient = clientFactory.createClient(fragmentManager, clientToken)
        with(requestMapper.buildRequest(paymentSession)) {
            threeDsClient?.createPaymentAuthRequest(fragmentManager, this) {
                handleLookupResult(onLoading, it)
            }
        }
    }

    /**
     * LaunchNotRequired is the frictionless path: the nonce is reported with isFrictionless true
     * and onLoading is never called. For ReadyToLaunch, onLoading runs only after launch returns
     * without throwing.
     */
    private fun handleLookupResult(onLoading: (() -> Unit)?, it: ThreeDSecurePaymentAuthRequest) {
        when (it) {
            is ThreeDSecurePaymentAuthRequest.LaunchNotRequired -> notifySuccess(it.nonce.string, isFrictionless = true)
            is ThreeDSecurePaymentAuthRequest.ReadyToLaunch -> {
                try {
                    Timber.i("Braintree 3DS requires challenge flow, launching challenge")
                    threeDsLauncher?.launch(it as ThreeDSecurePaymentAuthRequest.ReadyToLaunch)
                    onLoading?.invoke()
                } catch (throwable: Exception) {
                    "Braintree: issue while launching: ${throwable.message}".also {
                        Timber.w(throwable, it)
                        resultCallback?.invoke(ProviderResult.ErrorResult(it))
                    }
                }
            }
            is ThreeDSecurePaymentAuthRequest.Failure -> {
                reportError("Braintree: 3DS failed: client token not provided. cause: ${it.error.message}")
            }
        }
    }

    private fun createActivityLauncher(fragmentManager: FragmentActivity, listener: ThreeDSecureLauncherCallback): ThreeDSecureLauncher =
        launcherFactory.createActivityVerifier(fragmentManager, listener)

    private fun createFragmentLauncher(lifecycleOwner: Fragment, listener: ThreeDSecureLauncherCallback): ThreeDSecureLauncher =
        launcherFactory.createFragmentVerifier(lifecycleOwner, listener)

    /**
     * Called with the tokenize result of the 3DS client; finishes the 3DS flow.
     */
    private fun handleThreeDSResult(threeDSResult: ThreeDSecureResult) {
        // After a challenge, Success reports the nonce with isFrictionless false. Any result other
        // than Success or Failure is treated as a user cancel and sent as Loading, not as an
        // error.
        when (threeDSResult) {
            is ThreeDSecureResult.Success -> notifySuccess(
                (threeDSResult as ThreeDSecureResult.Success).nonce.string,
                isFrictionless = false
            )
            is ThreeDSecureResult.Failure -> {
                reportError("Braintree: 3DS failed: client token not provided. cause: ${(threeDSResult as ThreeDSecureResult.Failure).error.message}")
            }
            else -> {
                Timber.e(Throwable("Braintree: 3DS cancelled by user!"))
                resultCallback?.invoke(ProviderResult.Loading)
            }
        }
    }

    /**
     * Always logs the message, but with no registered callback nothing is reported.
     */
    private fun reportError(message: String) {
        Timber.e(Throwable(message))
        resultCallback?.invoke(ProviderResult.ErrorResult(message))
    }

    /**
     * Logs a breadcrumb and then hands the nonce string and the frictionless flag to the callback.
     */
    internal fun notifySuccess(payload: String, isFrictionless: Boolean) {
        val logMessage = "Braintree: 3DS completed successfully with isFrictionless: $isFrictionless"
        Logs.logBreadcrumb(Timber, logMessage)
        resultCallback?.invoke(ProviderResult.SuccessResult(payload, isFrictionless))
    }

    companion object
}
