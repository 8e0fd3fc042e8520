/*
 * Contract that turns a raw list of gift cards into one list UI model.
 */
package com.renmero.mobile.android.lib.giftcards.ui.mapper;

import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardListUiModel;

import java.util.List;

public interface GiftCardListMapper {
    public GiftCardListUiModel map(List giftCards);
}
