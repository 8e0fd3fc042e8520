/*
 * Builds the page event sent when the minimum-basket-value notification is shown, and exposes it
 * through a single shared INSTANCE.
 */
package com.renmero.mobile.android.lib.slot.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.Objects;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class MinimumBasketValueAnalytics {

    public static final MinimumBasketValueAnalytics INSTANCE = new MinimumBasketValueAnalytics();

    public final PageEvent createMinimumBasketValueEvent(UUID uuid, org.joda.money.Money minimumBasketValue, org.joda.money.Money basketValue) {
        uuid.getClass();
        minimumBasketValue.getClass();
        basketValue.getClass();
        // Produces three attributes in fixed order. The currency attribute is read from
        // minimumBasketValue, and both amounts are the string form of the Money amount.
        return new PageEvent(uuid, new PageEvent.Type("MINIMUM_BASKET_VALUE_CHANGED_NOTIFICATION_DISPLAYED", "Minimum basket value changed notification displayed."), CollectionsKt.listOf(new PageEvent.PageAttribute("minimumBasketValueAmount", Objects.requireNonNull(minimumBasketValue.getAmount().toString())), new PageEvent.PageAttribute("basketValueCurrency", Objects.requireNonNull(minimumBasketValue.getCurrencyUnit().toString())), new PageEvent.PageAttribute("basketValueAmount", Objects.requireNonNull(basketValue.getAmount().toString()))));
    }
}
