/*
 * Gives access to a form's ValidationMessages together with the card number it holds.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationMessages;

public interface GiftCardFormState {
    ValidationMessages getValidator();

    String getCardNumber();
}
