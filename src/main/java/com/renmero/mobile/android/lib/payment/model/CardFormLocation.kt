package com.renmero.mobile.android.lib.payment.model

/**
 * Where the card form of a payment session is loaded from: the session's location (its id) and the
 * URL the form is opened at.
 */
data class CardFormLocation(
    val sessionId: String,
    val url: String,
)
