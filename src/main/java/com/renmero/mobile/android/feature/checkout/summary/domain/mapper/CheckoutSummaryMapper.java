/*
 * Maps the gift-card section of a checkout response to GiftCardsInfo. mapSummary passes the two
 * flags through and sends the changes list to the injected gift-card mapper. The already-redeemed,
 * added and restriction lists are converted element by element with the helpers below, each
 * keeping input order and size.
 */
package com.renmero.mobile.android.feature.checkout.summary.domain.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.GiftCardMapper;
import com.renmero.mobile.android.core.common.domain.model.checkout.GiftCardsInfo;
import com.renmero.mobile.android.lib.checkout.data.AddedGiftCardDto;
import com.renmero.mobile.android.lib.checkout.data.AlreadyRedeemedGiftCardDto;
import com.renmero.mobile.android.lib.checkout.data.GiftCardsDto;
import com.renmero.mobile.android.lib.checkout.mapper.GiftCardsInfoMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CheckoutSummaryMapper implements GiftCardsInfoMapper {
    public static final int networkMapperId = GiftCardMapper.VERSION;

    public final GiftCardMapper networkMapper;

    public CheckoutSummaryMapper(GiftCardMapper networkMapper) {
        this.networkMapper = networkMapper;
    }

    /**
     * Every list getter must return non-null, because the helpers iterate the lists directly and a
     * null list throws NullPointerException.
     */
    @Override
    public GiftCardsInfo mapSummary(GiftCardsDto giftCards) {
        return new GiftCardsInfo(
                networkMapper.mapAll(giftCards.getChanges()),
                giftCards.getIneligibleProductsPresent(),
                giftCards.getGiftCardsAdded(),
                fromAlreadyRedeemedDto(giftCards.getAlreadyRedeemed()),
                fromAddedGiftCardDto(giftCards.getAdded()),
                fromRestrictions(giftCards.getRestrictions())
        );
    }

    private List<GiftCardsInfo.AddedGiftCard> fromAddedGiftCardDto(List<AddedGiftCardDto> addedList) {
        // collectionSizeOrDefault returns the list's size for any collection, so the result is
        // allocated once at its final size; the 10 would apply only to a non-collection iterable.
        ArrayList<GiftCardsInfo.AddedGiftCard> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedList, 10));
        for (AddedGiftCardDto card : addedList) {
            result.add(mapPaymentCheck(card));
        }
        return result;
    }

    /**
     * Copies the charged amount, last four digits, remaining balance and funding instrument id one
     * to one.
     */
    public final GiftCardsInfo.AddedGiftCard mapPaymentCheck(AddedGiftCardDto card) {
        return new GiftCardsInfo.AddedGiftCard(
                card.getAmountToBeCharged(),
                card.getLastFourDigits(),
                card.getRemainingBalance(),
                card.getFundingInstrumentId());
    }

    /**
     * Copies six fields, including whether the remaining balance can be used and the amount due
     * back to the customer.
     */
    public final GiftCardsInfo.AlreadyRedeemedGiftCard mapGiftCard(AlreadyRedeemedGiftCardDto item) {
        return new GiftCardsInfo.AlreadyRedeemedGiftCard(
                item.getAmountCharged(),
                item.getLastFourDigits(),
                item.getRemainingBalance(),
                item.getCanUseRemainingBalance(),
                item.getAmountDueToCustomer(),
                item.getFundingInstrumentId()
        );
    }

    private List<GiftCardsInfo.AlreadyRedeemedGiftCard> fromAlreadyRedeemedDto(List<AlreadyRedeemedGiftCardDto> redeemedDtoList) {
        ArrayList<GiftCardsInfo.AlreadyRedeemedGiftCard> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(redeemedDtoList, 10));
        for (AlreadyRedeemedGiftCardDto item : redeemedDtoList) {
            result.add(mapGiftCard(item));
        }
        return result;
    }

    private List<GiftCardsInfo.Restriction> fromRestrictions(List<String> restrictions) {
        ArrayList<GiftCardsInfo.Restriction> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(restrictions, 10));
        for (String restriction : restrictions) {
            // Each raw string is converted by Restriction.fromValue, and the list keeps one entry
            // per input string, duplicates included.
            result.add(GiftCardsInfo.Restriction.Companion.fromValue(restriction));
        }
        return result;
    }
}
