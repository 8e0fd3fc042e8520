package com.renmero.mobile.android.feature.paymentprovider.challenge

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentGroup
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import org.junit.Assert.assertEquals
import org.junit.Test
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge as UpdatePaymentChallenge

class PaymentChallengeArgsTest {

    private val web = PspWeb3DSChallenge("psp", "https://psp.test/3ds", "ok", "token", "error", "cancel")

    @Test
    fun checkoutChallengeKeepsItsSettingsGroupAndFlow() {
        val challenge = PaymentChallenge.PspWeb3DSChallenge(web, PaymentFlow.QUICK_ADD, "cards", isDomStorageEnabled = true, canClose = false, toolbarTitleRes = 7)

        val args = CheckoutChallengeKt.createCheckoutChallengeArgs(challenge, true, false)

        assertEquals(PaymentChallengeInput.PspWeb3DSInput(web, true, false, true, false, 7), args.input)
        assertEquals(PaymentGroup("cards"), args.paymentGroup)
        assertEquals(PaymentFlow.QUICK_ADD, args.paymentFlow)
    }

    @Test
    fun updatePaymentChallengeIsClosableInTheDefaultGroupOfTheFailedPaymentFlow() {
        val args = UpdatePaymentChallengeKt.createUpdatePaymentChallengeArgs(UpdatePaymentChallenge.PspWeb3DSChallenge(web), false, true)

        assertEquals(PaymentChallengeInput.PspWeb3DSInput(web, false, true, false, true, null), args.input)
        assertEquals(PaymentGroup.defaultGroup(), args.paymentGroup)
        assertEquals(PaymentFlow.UPDATE_FAILED_PAYMENT, args.paymentFlow)
    }
}
