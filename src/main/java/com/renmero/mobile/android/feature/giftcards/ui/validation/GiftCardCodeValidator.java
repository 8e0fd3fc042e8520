/*
 * Validates gift card number and PIN input against lengths that are read from ConfigModel on each
 * call. Both public methods delegate to validateLength, each with its own configured length.
 */
package com.renmero.mobile.android.feature.giftcards.ui.validation;

import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult;
import com.renmero.mobile.android.lib.giftcards.ui.validation.GiftCardValidator;

public final class GiftCardCodeValidator implements GiftCardValidator {
    public final ConfigModel config;

    @javax.inject.Inject
    public GiftCardCodeValidator(ConfigModel config) {
        config.getClass();
        this.config = config;
    }

    @Override
    public CardNumberValidationResult validateCardNumber(String number) {
        number.getClass();
        return validateLength(number, this.config.getGiftCardNumberLength());
    }

    @Override
    public CardNumberValidationResult validatePin(String number) {
        number.getClass();
        return validateLength(number, this.config.getGiftCardPinLength());
    }

    // Returns null when the number has exactly the valid length.
    public final CardNumberValidationResult validateLength(String number, int validLength) {
        // Emptiness is checked first, so an empty field reports EmptyNumber rather than a length
        // error, even when the configured length is 0.
        if (number.length() == 0) {
            return CardNumberValidationResult.EmptyNumber.INSTANCE;
        }
        // Only the character count is compared, not whether the characters are digits; with a
        // length of 16, for example, a 15-character input yields InvalidDigitNumber(16).
        if (number.length() != validLength) {
            return new CardNumberValidationResult.InvalidDigitNumber(validLength);
        }
        return null;
    }
}
