/*
 * Turns a basket into a ParameterizedEvent with seven basket parameters under the given UUID. The
 * ENABLE_BASKET_SPLIT flag decides where the ids and the order amount come from: the
 * checkout-group fields when it is on, the order id and whole-basket totals when it is off. The
 * item quantity and the basket value and currency are always taken from the whole basket.
 */
package com.renmero.mobile.android.feature.analytics.mapper;

import com.renmero.mobile.android.core.analytics.events.ParameterizedEvent;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public final class BasketEventMapper {
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public BasketEventMapper(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    public final ParameterizedEvent buildParams(Basket basket, UUID uuid) {
        // The flag is read on each call, so one basket can give different ids if the flag changes
        // between events.
        boolean basketSplitEnabled = this.featureFlags.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT);
        // With the flag off, both the correlation id and the group id are the order id, and the
        // cart id is null.
        String checkoutCorrelationId = basketSplitEnabled ? basket.getCheckoutCorrelationId() : basket.getOrderId();
        String activeCheckoutGroupId = basketSplitEnabled ? basket.getActiveCheckoutGroupId() : basket.getOrderId();
        String cartId = basketSplitEnabled ? basket.getCartId() : null;
        Money itemPriceAfterPromos;
        if (basketSplitEnabled) {
            Totals groupTotals = basket.getActiveCheckoutGroupTotals();
            // The active group may have no totals; the order amount is then null.
            itemPriceAfterPromos = groupTotals != null ? groupTotals.getItemPriceAfterPromos() : null;
        } else {
            itemPriceAfterPromos = basket.getTotals().getItemPriceAfterPromos();
        }
        List<Basket.Item> items = basket.getItems();
        // Sums the quantities of every item, for example items with quantities 2 and 3 give 5; an
        // empty item list gives 0.
        int quantity = 0;
        for (Basket.Item item : items) {
            quantity += item.getQuantity();
        }
        // Read from the whole basket whatever the flag says, so getTotals() must be non-null here.
        Money basketValue = basket.getTotals().getItemPriceAfterPromos();
        // String.valueOf on a null value gives the text "null", so with the flag off BASKET_ID
        // carries "null", and ORDER_VALUE_AMOUNT does too when the group totals are missing. The
        // correlation id goes in as is and may be null. The parameters keep this fixed order.
        List params = CollectionsKt.listOf(new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.CHECKOUT_CORRELATION_ID, CollectionsKt.listOf(checkoutCorrelationId)), new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.ACTIVE_CHECKOUT_GROUP_ID, CollectionsKt.listOf(String.valueOf(activeCheckoutGroupId))), new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.BASKET_ID, CollectionsKt.listOf(String.valueOf(cartId))), new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.ORDER_VALUE_AMOUNT, CollectionsKt.listOf(String.valueOf(itemPriceAfterPromos == null ? null : itemPriceAfterPromos.getAmount()))), new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.TOTAL_BASKET_QUANTITY, CollectionsKt.listOf(String.valueOf(quantity))), new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.BASKET_VALUE_AMOUNT, CollectionsKt.listOf(basketValue.getAmount().toString())), new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.BASKET_VALUE_CURRENCY, CollectionsKt.listOf(basketValue.getCurrencyUnit().getCode())));
        return new ParameterizedEvent(uuid, params);
    }
}
