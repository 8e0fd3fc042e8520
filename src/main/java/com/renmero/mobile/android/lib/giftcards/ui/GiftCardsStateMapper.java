/*
 * Turns a gift card form into a fresh add-card UI state that carries only the entered card number,
 * the empty error set and two false flags. toState just forwards to createState.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

import com.renmero.mobile.android.lib.giftcards.ui.state.AddGiftCardErrors;
import com.renmero.mobile.android.lib.giftcards.ui.state.AddGiftCardUiState;

public abstract class GiftCardsStateMapper {

    public static final AddGiftCardUiState toState(GiftCardFormState giftCardFormState) {
        return createState(giftCardFormState);
    }

    public static final AddGiftCardUiState createState(GiftCardFormState giftCardFormState) {
        return new AddGiftCardUiState(giftCardFormState.getCardNumber(), AddGiftCardErrors.Companion.getEmpty(), false, false);
    }
}
