package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import com.braintreepayments.api.threedsecure.k
import com.braintreepayments.api.threedsecure.n
import com.braintreepayments.api.threedsecure.o
import com.braintreepayments.api.threedsecure.s
import com.braintreepayments.api.threedsecure.u
import com.braintreepayments.api.threedsecure.z
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.feature.paymentprovider.braintree.presentation.mapper.ThreeDsRequestMapper
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderRequest
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import timber.log.Timber

/**
 * Runs Braintree 3DS authentication for a [ProviderRequest] and reports the outcome
 * through the callback given at registration.
 */
class BraintreeThreeDsLauncher(
    private val launcherFactory: ThreeDsVerifierFactory,
    private val clientFactory: ThreeDsClientFactory,
    private val requestMapper: ThreeDsRequestMapper
) : PaymentProviderView {
    private var threeDsClient: k? = null
    private var threeDsLauncher: n? = null

    private var resultCallback: ((result: ProviderResult) -> Unit)? = null
    /**
     * This one listener is passed to whichever launcher is registered. It finishes the flow
     * through the latest threeDsClient. If a result arrives before any client was created, it is
     * reported as an error.
     */
    private val listener = object : o {
        override fun a(threeDSResult: u) {
            (threeDsClient)?.j(threeDSResult, ::handleThreeDSResult)
                ?: reportError("Braintree: 3DS failed: 3DS Client is null!")
        }
    }

    override fun observeState(lifecycleOwner: Fragment, callback: (result: ProviderResult) -> Unit) {
        register({ listener -> createFragmentLauncher(lifecycleOwner, listener) }, callback)
    }

    override fun observeResult(fragmentManager: FragmentActivity, callback: (result: ProviderResult) -> Unit) {
        register({ listener -> createActivityLauncher(fragmentManager, listener) }, callback)
    }

    override fun launchPayment(
        fragmentManager: FragmentActivity,
        providerRequest: ProviderRequest,
        onLoading: (() -> Unit)?
    ) {
        // Only 3DS requests are accepted; anything else ends with an error and no client is
        // created.
        if (!providerRequest.is3DSPayment()) {
            reportError("Braintree: ThreeDSLauncher: non-3DS operation not supported!")
            return
        }
        startAuthentication(fragmentManager, providerRequest, onLoading)
    }

    private fun register(
        initLauncher: (listener: o) -> n,
        callback: (result: ProviderResult) -> Unit
    ) {
        // Each registration replaces both the callback and the launcher, so only the most recent
        // observeState or observeResult call receives results.
        this.resultCallback = callback
        this.threeDsLauncher = initLauncher(listener)
    }

    private fun startAuthentication(
        fragmentManager: FragmentActivity,
        providerRequest: ProviderRequest,
        onLoading: (() -> Unit)?
    ) {
        val paymentSession = providerRequest.getPspSession()
        // A launcher must exist before authentication starts. If register never ran,
        // resultCallback is also null and this error is only logged.
        threeDsLauncher ?: run {
            reportError("Braintree: ThreeDSLauncher is null! register has failed or called before register!")
            return
        }

        val clientToken = paymentSession.clientToken
        // A new client is created for every attempt and replaces the previous one, so a later
        // result is finished by the most recent client.
        threeDsClient = clientFactory.createClient(fragmentManager, clientToken)
        with(requestMapper.buildRequest(paymentSession)) {
            threeDsClient?.f(fragmentManager, this) {
                handleLookupResult(onLoading, it)
            }
        }
    }

    /**
     * One branch completes without a challenge and reports frictionless success. The challenge
     * branch hands off to the launcher, and its outcome returns later through the listener.
     */
    private fun handleLookupResult(onLoading: (() -> Unit)?, it: s) {
        when (it) {
            is s.b -> notifySuccess(it.a().l(), isFrictionless = true)
            is s.c -> {
                try {
                    Timber.i("Braintree 3DS requires challenge flow, launching challenge")
                    threeDsLauncher?.b(it as s.c)
                    // onLoading runs only if handing the challenge to the launcher did not throw.
                    onLoading?.invoke()
                } catch (throwable: Exception) {
                    "Braintree: issue while launching: ${throwable.message}".also {
                        Timber.w(throwable, it)
                        // A failure to launch is reported to the caller as an ErrorResult instead
                        // of propagating.
                        resultCallback?.invoke(ProviderResult.ErrorResult(it))
                    }
                }
            }
            is s.a -> {
                reportError("Braintree: 3DS failed: client token not provided. cause: ${it.a().message}")
            }
        }
    }

    private fun createActivityLauncher(fragmentManager: FragmentActivity, listener: o): n =
        launcherFactory.createActivityVerifier(fragmentManager, listener)

    private fun createFragmentLauncher(lifecycleOwner: Fragment, listener: o): n =
        launcherFactory.createFragmentVerifier(lifecycleOwner, listener)

    /**
     * Called with the tokenize result of the 3DS client; finishes the 3DS flow.
     */
    private fun handleThreeDSResult(threeDSResult: z) {
        when (threeDSResult) {
            is z.c -> notifySuccess(
                (threeDSResult as z.c).a().l(),
                isFrictionless = false
            )
            is z.b -> {
                reportError("Braintree: 3DS failed: client token not provided. cause: ${(threeDSResult as z.b).a().message}")
            }
            else -> {
                // Any outcome other than the two handled above counts as a user cancel. It reports
                // Loading rather than an error.
                Timber.e(Throwable("Braintree: 3DS cancelled by user!"))
                resultCallback?.invoke(ProviderResult.Loading)
            }
        }
    }

    private fun reportError(message: String) {
        Timber.e(Throwable(message))
        resultCallback?.invoke(ProviderResult.ErrorResult(message))
    }

    internal fun notifySuccess(payload: String, isFrictionless: Boolean) {
        val logMessage = "Braintree: 3DS completed successfully with isFrictionless: $isFrictionless"
        Logs.logBreadcrumb(Timber, logMessage)
        resultCallback?.invoke(ProviderResult.SuccessResult(payload, isFrictionless))
    }

    companion object
}
