/*
 * Hosts a checkout payment challenge in a dialog whose result type is CheckoutResult.Complete.
 * newInstance stores the PaymentChallenge in the fragment arguments, the fragment-scoped view
 * model drives the challenge, and each PaymentResult the base class hands to deliverResult is
 * forwarded to the injected controller.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class CheckoutChallengeDialogFragment :
    Hilt_CheckoutChallengeDialogFragment<CheckoutResult.Complete>() {

    /**
     * Hilt injects this lateinit field on attach, so deliverResult must not run before then.
     */
    @Inject lateinit var launcher: CheckoutChallengeController

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes.
     */
    override val viewModel: DefaultPaymentChallengeViewModel by viewModels()

    override val testTag = "checkout_challenge_webview"

    override fun deliverResult(result: PaymentResult) {
        launcher.deliverResult(result)
    }

    companion object {

        fun newInstance(
            challenge: PaymentChallenge
        ): CheckoutChallengeDialogFragment =
            CheckoutChallengeDialogFragment().apply {
                arguments = Bundle().apply {
                    // Whatever reads the challenge back from the arguments must use this exact
                    // key.
                    putParcelable("checkout_challenge", challenge)
                }
            }
    }
}
