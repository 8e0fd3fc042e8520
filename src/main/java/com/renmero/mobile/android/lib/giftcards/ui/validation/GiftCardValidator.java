/*
 * Checks a gift card number and a PIN, each giving its own validation result.
 */
package com.renmero.mobile.android.lib.giftcards.ui.validation;

public interface GiftCardValidator {
    public CardNumberValidationResult validateCardNumber(String cardNumber);
    public CardNumberValidationResult validatePin(String pin);
}
