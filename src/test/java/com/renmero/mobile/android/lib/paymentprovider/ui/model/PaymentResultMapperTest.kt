package com.renmero.mobile.android.lib.paymentprovider.ui.model

import com.renmero.mobile.android.core.common.ui.payment.PaymentOutcome
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The payment challenge dialogs' outcome: the provider's nonce and frictionless flag on success, its message on
 * error, and a result still loading when the dialog ends counts as cancelled.
 */
class PaymentResultMapperTest {

    @Test
    fun eachProviderResultGivesItsOutcome() {
        assertEquals(PaymentOutcome.BraintreeSuccess("nonce-1", true), toPaymentUiState(ProviderResult.SuccessResult("nonce-1", true)))
        assertEquals(PaymentOutcome.BraintreeFailed("declined"), toPaymentUiState(ProviderResult.ErrorResult("declined")))
        assertEquals(PaymentOutcome.Cancelled, toPaymentUiState(ProviderResult.Loading))
    }
}
