package com.renmero.mobile.android.lib.payment.model

/**
 * A web card form session: the provider that manages it, the URL the form opens at and the
 * session id.
 */
internal data class PaymentSession(
    val paymentProvider: PspWebManagedProvider,
    val url: String,
    val sessionId: String,
)
