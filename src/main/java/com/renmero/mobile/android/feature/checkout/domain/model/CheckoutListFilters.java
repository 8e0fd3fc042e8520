/*
 * Picks payment selection subtypes out of an untyped list: either the first B2B entry or every
 * WalletItem entry.
 */
package com.renmero.mobile.android.feature.checkout.domain.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CheckoutListFilters {
    /**
     * Returns null when the list is empty or holds no B2B entry; a null list throws when iterated.
     */
    public static final PaymentSelection.B2B findB2B(List list) {
        ArrayList<Object> filtered = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof PaymentSelection.B2B) {
                filtered.add(item);
            }
        }
        return (PaymentSelection.B2B) CollectionsKt.firstOrNull(filtered);
    }

    /**
     * Returns a new list of the WalletItem entries in their original order and drops every other
     * entry.
     */
    public static final List filterStandard(List list) {
        ArrayList<Object> filtered = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof PaymentSelection.WalletItem) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
