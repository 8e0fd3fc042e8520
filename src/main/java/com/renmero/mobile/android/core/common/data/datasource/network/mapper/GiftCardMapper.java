/*
 * Converts gift card change DTOs from the network into domain gift card events, one event per DTO;
 * mapAll keeps the input order and hands each element to mapGiftCard.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.giftcards.GiftCardChangeDto;
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCardEvent;
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCardEventType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GiftCardMapper {
    public final List<GiftCardEvent> mapAll(List<GiftCardChangeDto> dtos) {
        Iterable<GiftCardChangeDto> items = dtos;
        // Presized to the input size so the loop never has to grow it; an empty input list yields
        // an empty result.
        ArrayList<GiftCardEvent> giftCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (GiftCardChangeDto item : items) {
            giftCards.add(mapGiftCard(item));
        }
        return giftCards;
    }

    public final GiftCardEvent mapGiftCard(GiftCardChangeDto dto) {
        // Only the type and the last four digits are carried into GiftCardEvent.
        return new GiftCardEvent(GiftCardEventType.Companion.fromString(dto.getType()), dto.getLastFourDigits());
    }
}
