/*
 * Writes PaymentChallenge.PspWeb3DSChallenge to an Android Parcel under Robolectric and reads it
 * back through its CREATOR. Comparing the whole value with equals covers every field at once. The
 * second case builds the value with its optional arguments left out and checks what is read back.
 */
package com.renmero.mobile.android.lib.checkout.ui.challenge

import android.os.Parcel
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A 3DS challenge survives the parcel that carries it to the challenge screen: the flow comes back
 * by name, and the optional toolbar title only when it was set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentChallengeParcelTest {

    private val challenge = PspWeb3DSChallenge("psp", "https://psp/web", "https://ok", "token", "https://error", "https://cancel")

    private fun roundTrip(value: PaymentChallenge.PspWeb3DSChallenge): PaymentChallenge.PspWeb3DSChallenge {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // After writing, the data position sits at the end of the parcel, so it must be
            // rewound to zero before createFromParcel can read the fields back.
            parcel.setDataPosition(0)
            return PaymentChallenge.PspWeb3DSChallenge.CREATOR.createFromParcel(parcel)
        } finally {
            // Recycling in finally returns the parcel even when writing or reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun `the flow, flags and a set toolbar title come back as written`() {
        val written = PaymentChallenge.PspWeb3DSChallenge(challenge, PaymentFlow.UPDATE_FAILED_PAYMENT, "card", isDomStorageEnabled = true, canClose = false, toolbarTitleRes = 42)

        assertEquals(written, roundTrip(written))
    }

    @Test
    fun `a missing toolbar title stays missing`() {
        // Only three arguments are given, so the flags and the toolbar title take their defaults,
        // and the title must read back as null.
        val read = roundTrip(PaymentChallenge.PspWeb3DSChallenge(challenge, PaymentFlow.QUICK_ADD, "paypal"))

        assertNull(read.toolbarTitleRes)
        assertEquals(PaymentFlow.QUICK_ADD, read.paymentFlow)
    }
}
