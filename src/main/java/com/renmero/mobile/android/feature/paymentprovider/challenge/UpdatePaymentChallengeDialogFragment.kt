/*
 * Hosts the update-payment challenge in a dialog that yields Unit. newInstance puts the challenge
 * into the fragment arguments. Hilt seeds PaymentChallengeViewModel's SavedStateHandle from those
 * arguments, which is where the view model looks up the challenge, so the fragment should be
 * created through newInstance. Results from the base class are forwarded to the injected
 * controller.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class UpdatePaymentChallengeDialogFragment :
    Hilt_UpdatePaymentChallengeDialogFragment<Unit>() {

    /**
     * Hilt injects this lateinit field on attach, so deliverResult must not run before then.
     */
    @Inject lateinit var launcher: UpdatePaymentChallengeController

    override val viewModel: PaymentChallengeViewModel by viewModels()

    override val testTag = "update_payment_challenge_webview"

    override fun deliverResult(result: PaymentResult) {
        launcher.deliverResult(result)
    }

    companion object {

        fun newInstance(
            challenge: PaymentChallenge
        ): UpdatePaymentChallengeDialogFragment =
            UpdatePaymentChallengeDialogFragment().apply {
                arguments = Bundle().apply {
                    // Whatever reads the challenge back from the arguments must use this exact
                    // key.
                    putParcelable("update_payment_challenge", challenge)
                }
            }
    }
}
