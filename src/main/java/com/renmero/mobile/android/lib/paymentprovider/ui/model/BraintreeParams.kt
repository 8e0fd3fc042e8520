package com.renmero.mobile.android.lib.paymentprovider.ui.model

import com.renmero.mobile.android.core.common.domain.model.payments.PspSession

/**
 * What the Braintree launcher starts a payment with: the provider session of the checkout.
 */
data class BraintreeParams(val pspSession: PspSession)
