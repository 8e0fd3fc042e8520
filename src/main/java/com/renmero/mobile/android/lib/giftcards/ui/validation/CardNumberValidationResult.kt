package com.renmero.mobile.android.lib.giftcards.ui.validation

/**
 * Why a card number or PIN failed validation (a valid one gives no result).
 */
public sealed class CardNumberValidationResult {
    /** Nothing was entered. */
    public object EmptyNumber : CardNumberValidationResult()

    /** The value does not have digitCount digits. */
    public data class InvalidDigitNumber(val digitCount: Int) : CardNumberValidationResult()
}
