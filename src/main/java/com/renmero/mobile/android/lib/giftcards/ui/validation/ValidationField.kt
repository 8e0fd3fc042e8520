package com.renmero.mobile.android.lib.giftcards.ui.validation

/**
 * The add-gift-card form field that a validation message is for.
 */
public enum class ValidationField {
    CARD_NUMBER,
    SECURITY_CODE,
}
