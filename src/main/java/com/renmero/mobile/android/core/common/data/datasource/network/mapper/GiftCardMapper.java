package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.giftcards.GiftCardChangeDto;
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCard;
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCardType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GiftCardMapper {
    /**
     * Maps one to one in input order; the result list is presized to the input size.
     */
    public final List<GiftCard> mapAll(List<GiftCardChangeDto> dtos) {
        Iterable<GiftCardChangeDto> items = dtos;
        ArrayList<GiftCard> giftCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (GiftCardChangeDto item : items) {
            giftCards.add(mapGiftCard(item));
        }
        return giftCards;
    }

    public final GiftCard mapGiftCard(GiftCardChangeDto dto) {
        // Only the type and the last four digits are carried into GiftCard.
        return new GiftCard(GiftCardType.Companion.fromString(dto.getType()), dto.getLastFourDigits());
    }
}
