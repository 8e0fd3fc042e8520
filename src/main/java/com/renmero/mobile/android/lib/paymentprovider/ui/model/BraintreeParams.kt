package com.renmero.mobile.android.lib.paymentprovider.ui.model

import com.renmero.mobile.android.core.common.domain.model.payments.PspSession

/**
 * What the Braintree launcher starts a payment with: the provider session of the checkout.
 */
data class BraintreeParams(val pspSession: PspSession) {

    /**
     * A 3-D Secure payment is one whose session asks for a 3DS step: the payment mapper leaves
     * requiredAuthenticationAction null for SKIP (false for REQUEST, true for ENFORCE).
     */
    fun is3DSPayment(): Boolean = pspSession.requiredAuthenticationAction != null

    /** The SCA exemption a 3-D Secure request may ask for. */
    enum class ExemptionType {
        LOW_VALUE,
        TRANSACTION_RISK_ANALYSIS,
    }
}
