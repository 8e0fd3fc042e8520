/*
 * Declares one conversion from a gift cards DTO into the domain CheckoutSummary.
 */
package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummary;
import com.renmero.mobile.android.lib.checkout.data.GiftCardsDto;

public interface CheckoutSummaryMapper {

    CheckoutSummary mapSummary(GiftCardsDto giftCardsDto);
}
