package com.renmero.mobile.android.lib.giftcards.ui.mapper;

import com.renmero.mobile.android.lib.giftcards.domain.model.GiftCardError;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiModel;
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult;
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationField;

import java.util.List;

/**
 * Turns gift card data into UI titles, states, lists and messages. The lists are raw, so element
 * types are not checked at compile time. formatCardNumber takes the rejection reason.
 */
public interface GiftCardMapper {

    public String getTitle();
    public GiftCardUiModel getDefaultState();
    public GiftCardUiModel getEmptyState();
    public List mapOrderItems(List orderItems);
    public List mapRestrictions(List restrictions);
    public String formatCardNumber(GiftCardError giftCardErrorType);
    public String formatValidationError(ValidationField field, CardNumberValidationResult cardNumberValidationResult);
}
