/*
 * Builds the gift card list UI model from a list of payment methods. Only CardPaymentMethod
 * entries are kept, and each becomes a GiftCardUiItem holding its balance formatted as a decimal
 * and its key. When nothing is left, the result is null instead of a model.
 */
package com.renmero.mobile.android.feature.giftcards.ui.mapper;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardListMapper;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardListUiModel;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GiftCardsUiMapper implements GiftCardListMapper {
    public final MoneyFormatter formatter;

    @javax.inject.Inject
    public GiftCardsUiMapper(MoneyFormatter formatter) {
        formatter.getClass();
        this.formatter = formatter;
    }

    @Override
    public GiftCardListUiModel map(List from) {
        from.getClass();
        Iterable source = (Iterable) from;
        ArrayList<PaymentMethod.CardPaymentMethod> cardMethods = new ArrayList<>();
        for (Object element : source) {
            // Other payment method types are dropped silently, so an input that holds only
            // non-card methods ends as null below.
            if (element instanceof PaymentMethod.CardPaymentMethod) {
                cardMethods.add((PaymentMethod.CardPaymentMethod) element);
            }
        }
        // The list is sized to the filtered count; collectionSizeOrDefault uses 10 only for
        // iterables that are not collections.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardMethods, 10));
        for (PaymentMethod.CardPaymentMethod card : cardMethods) {
            MoneyFormatter moneyFormatter = this.formatter;
            String key = card.getKey();
            // A card without a key gets an empty string, so the UI item is never built with a null
            // key.
            if (key == null) {
                key = "";
            }
            items.add(new GiftCardUiItem(moneyFormatter.formatMoneyAsDecimal(card.getBalance()), key));
        }
        List list = items;
        if (list.isEmpty()) {
            list = null;
        }
        List cards = list;
        if (cards != null) {
            return new GiftCardListUiModel(cards);
        }
        return null;
    }
}
