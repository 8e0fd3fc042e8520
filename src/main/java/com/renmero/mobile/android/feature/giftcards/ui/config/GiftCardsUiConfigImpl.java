package com.renmero.mobile.android.feature.giftcards.ui.config;

import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.giftcards.ui.GiftCardFormState;
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationMessages;

public final class GiftCardsUiConfigImpl implements GiftCardFormState {
    public final ConfigModel config;

    @javax.inject.Inject
    public GiftCardsUiConfigImpl(ConfigModel config) {
        config.getClass();
        this.config = config;
    }

    @Override
    public ValidationMessages getValidator() {
        // A new instance is built on every call from the current config. Argument order is card
        // number length first, then PIN length.
        return new ValidationMessages(this.config.getGiftCardNumberLength(), this.config.getGiftCardPinLength());
    }

    @Override
    public String getCardNumber() {
        return this.config.getGiftCardNumber();
    }
}
