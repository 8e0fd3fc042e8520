/*
 * Checks the arguments createUpdatePaymentChallengeArgs builds for an update-payment challenge:
 * the input it wraps, the payment group, and the flow that labels the challenge.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge as UpdatePaymentChallenge

class PaymentChallengeArgsTest {

    private val web = PspWeb3DSChallenge("psp", "https://psp.test/3ds", "ok", "token", "error", "cancel")

    @Test
    fun updatePaymentChallengeIsClosableInTheDefaultGroupOfTheFailedPaymentFlow() {
        val args = UpdatePaymentChallengeKt.createUpdatePaymentChallengeArgs(UpdatePaymentChallenge.PspWeb3DSChallenge(web), false, true)

        // Compared with the checkout challenge's input in DefaultPaymentChallengeViewModelTest,
        // only the third value differs.
        assertEquals(PaymentChallengeInput.PspWeb3DSInput(web, false, true, false, true, null), args.input)
        // The challenge passed in carries no group, and the arguments get the default one.
        assertEquals(PaymentGroup.defaultGroup(), args.paymentGroup)
        assertEquals(PaymentFlow.UPDATE_FAILED_PAYMENT, args.paymentFlow)
    }
}
