package com.renmero.mobile.android.lib.payment.model

/**
 * Where the card form of a payment session is loaded from: the URL the form is opened at (the
 * response's location) and, as the session id, the redirect URL that the form's tokenization
 * finished/error URLs start with.
 */
data class CardFormLocation(
    val url: String,
    val sessionId: String,
)
