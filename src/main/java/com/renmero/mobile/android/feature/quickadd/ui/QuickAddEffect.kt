/*
 * Public set of one-off effects for quick-add, whose five cases match QuickAddAction by name and
 * payload. The data object cases are equal to themselves and have a readable toString.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams

sealed class QuickAddEffect {

    data object CloseFragment : QuickAddEffect()

    data object ShowEditFragment : QuickAddEffect()

    data class LaunchPaymentChallenge(val challenge: PaymentChallenge) : QuickAddEffect()

    data class PassPspWeb3DSChallenge(
        val challenge: PspWeb3DSChallenge,
    ) : QuickAddEffect()

    data class LaunchBraintreePayment(val braintreeParams: BraintreeParams) : QuickAddEffect()
}
