/*
 * Builds the gift-card section of the checkout screen from checkout summary data. It returns null
 * when the GIFT_CARDS_DEV flag is off or the summary has no gift cards. mapGiftCards turns each
 * redeemed card into a RedeemedGiftCard through mapGiftCard, and each pending card into a
 * RemovableGiftCard through mapAppliedGiftCard. Both helpers format amounts with the injected
 * MoneyFormatter and wrap them in string resources. Section texts depend on whether an order is
 * being edited and on which lists are non-empty.
 */
package com.renmero.mobile.android.feature.checkout.model;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutGiftCards;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardItem;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardsSectionUiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;
import javax.inject.Inject;

public final class CheckoutGiftCardMapper {
    public final IsFeatureEnabledUseCase featureFlags;
    public final MoneyFormatter dataModelMapper;
    public final Resources resources;
    public final GiftCardMapper giftCardMapper;

    @Inject
    public CheckoutGiftCardMapper(IsFeatureEnabledUseCase isFeatureEnabledUseCase, MoneyFormatter dataModelMapper, Resources resources, GiftCardMapper giftCardMapper) {
        this.featureFlags = isFeatureEnabledUseCase;
        this.dataModelMapper = dataModelMapper;
        this.resources = resources;
        this.giftCardMapper = giftCardMapper;
    }

    /**
     * Maps checkout summary data to the {@link GiftCardsSectionUiModel}.
     */
    public GiftCardsSectionUiModel mapGiftCards(CheckoutSummaryData checkoutSummary) {
        // The flag is checked before the summary is read, so with the flag off checkoutSummary is
        // never dereferenced.
        if (!featureFlags.isEnabled(FeatureFlag.GIFT_CARDS_DEV)) {
            return null;
        }
        CheckoutGiftCards giftCards = checkoutSummary.getGiftCards();
        if (giftCards == null) {
            return null;
        }
        boolean checkoutEdit = checkoutSummary.isOrderEdit();
        List<CheckoutGiftCards.Redeemed> redeemedGiftCards = giftCards.getRedeemed();
        // collectionSizeOrDefault only presizes the list: it uses the collection's size, or 10 for
        // a non-Collection iterable. Order of the redeemed cards is kept.
        List<GiftCardItem.RedeemedGiftCard> redeemedGiftCardsViewModel = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(redeemedGiftCards, 10));
        for (CheckoutGiftCards.Redeemed redeemedGiftCard : redeemedGiftCards) {
            redeemedGiftCardsViewModel.add(mapGiftCard(redeemedGiftCard));
        }
        List<CheckoutGiftCards.Pending> pendingGiftCards = giftCards.getPending();
        List<GiftCardItem.RemovableGiftCard> pendingGiftCardsViewModel = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingGiftCards, 10));
        for (CheckoutGiftCards.Pending pendingGiftCard : pendingGiftCards) {
            pendingGiftCardsViewModel.add(mapAppliedGiftCard(pendingGiftCard));
        }
        String usedGiftCardsText = resources.getString(ResourceIds.checkout_labels_used_gift_cards);
        // All three strings are fetched up front even when unused. Example: editing an order that
        // has two redeemed cards gives the used-gift-cards header; not editing, or having no
        // redeemed cards, gives null.
        String sectionHeader = checkoutEdit && !redeemedGiftCardsViewModel.isEmpty() ? usedGiftCardsText : null;
        String giftCardsToApplyText = resources.getString(ResourceIds.checkout_labels_gift_cards_to_apply);
        // Despite its name, this holds the gift-cards-to-apply text. It appears only when editing
        // and at least one pending card exists.
        String usedGiftCardsLabel = checkoutEdit && !pendingGiftCardsViewModel.isEmpty() ? giftCardsToApplyText : null;
        String warningText = resources.getString(ResourceIds.checkout_gift_card_warning);
        // The warning is shown only when the cards are usable and at least one card has been
        // redeemed; otherwise the disclaimer is null.
        String disclaimer = giftCards.isUsable() && giftCards.hasRedeemed() ? warningText : null;
        // Restricted items are mapped from the order items by the shared GiftCardMapper, whatever
        // the edit state.
        List<String> restrictedItems = giftCardMapper.mapOrderItems(giftCards.getOrderItems());
        return new GiftCardsSectionUiModel(redeemedGiftCardsViewModel, pendingGiftCardsViewModel, sectionHeader, usedGiftCardsLabel, disclaimer, restrictedItems);
    }

    /**
     * A pending card becomes a removable item with three texts: the amount as a plain decimal, the
     * last digits in the number-ending resource, and the remaining balance in the
     * remaining-balance resource. The remove label is built by string concatenation rather than
     * from resources, and the final flag is always false.
     */
    public GiftCardItem.RemovableGiftCard mapAppliedGiftCard(CheckoutGiftCards.Pending pendingGiftCard) {
        String amountToApplyFormat = dataModelMapper.formatMoneyAsDecimal(pendingGiftCard.getAmount());
        String suffixFormat = formatString(pendingGiftCard.getLastDigits());
        String remainingBalanceFormat = formatMoney(pendingGiftCard.getRemainingBalance());
        return new GiftCardItem.RemovableGiftCard(pendingGiftCard.getId(), amountToApplyFormat, suffixFormat, remainingBalanceFormat, "Remove gift card ending " + pendingGiftCard.getLastDigits(), false);
    }

    /**
     * Formats the amount as a decimal, then passes it as the format argument of the
     * gift_card_remaining_balance resource.
     */
    public String formatMoney(Money balance) {
        String balanceFormat = dataModelMapper.formatMoneyAsDecimal(balance);
        return resources.getString(ResourceIds.gift_card_remaining_balance, balanceFormat);
    }

    /**
     * The amount is formatted as a plain decimal. The balance text is chosen by getBalanceText.
     * canUseRemainingBalance is copied unchanged, and the last flag is always false.
     */
    public GiftCardItem.RedeemedGiftCard mapGiftCard(CheckoutGiftCards.Redeemed redeemedGiftCard) {
        String giftCardBalanceFormat = dataModelMapper.formatMoneyAsDecimal(redeemedGiftCard.getAmount());
        String suffixFormat = formatString(redeemedGiftCard.getLastDigits());
        String giftCardRemainingBalanceFormat = getBalanceText(redeemedGiftCard);
        return new GiftCardItem.RedeemedGiftCard(redeemedGiftCard.getId(), giftCardBalanceFormat, suffixFormat, giftCardRemainingBalanceFormat, redeemedGiftCard.getCanUseRemainingBalance(), false);
    }

    /**
     * Inserts the card's last digits into the gift_card_number_ending resource.
     */
    public String formatString(String suffix) {
        return resources.getString(ResourceIds.gift_card_number_ending, suffix);
    }

    /**
     * When isPositive() holds for the balance, the card-empty text is built from getBalance(). Otherwise
     * the remaining-balance text comes from getRemainingBalance(), a different field.
     */
    public String getBalanceText(CheckoutGiftCards.Redeemed entity) {
        // Joda Money's isPositive is strictly greater than zero. A balance of exactly zero
        // therefore takes the remaining-balance branch.
        if (entity.getBalance().isPositive()) {
            String balanceText = dataModelMapper.formatMoneyAsDecimal(entity.getBalance());
            return this.resources.getString(ResourceIds.gift_card_card_empty, balanceText);
        } else {
            return this.formatMoney(entity.getRemainingBalance());
        }
    }
}
