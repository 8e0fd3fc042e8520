package com.renmero.mobile.android.lib.giftcards.ui.validation

/**
 * The lengths that the add-gift-card form checks and limits its two fields to.
 */
public data class ValidationMessages(
    val cardNumberLength: Int,
    val securityCodeLength: Int,
)
