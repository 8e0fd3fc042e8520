/*
 * Static helpers over order item lists. sortedItems forwards to sortItems, which returns a new
 * list ordered by each item's expiration date with missing dates last. hasNonFailedItems reports
 * whether a list holds anything other than a ReceiptItem.Product.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OrderItemsKt {

    public static final List sortedItems(List list) {
        return sortItems(list);
    }

    /**
     * A null or empty list gives false; a list of a Product then another item gives true on
     * reaching the second element.
     */
    public static final boolean hasNonFailedItems(List<? extends ReceiptItem> list) {
        if (list == null) {
            return false;
        }
        if (!list.isEmpty()) {
            List<? extends ReceiptItem> iterable = list;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (ReceiptItem receiptItem : iterable) {
                    if (!(receiptItem instanceof ReceiptItem.Product)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final List sortItems(List list) {
        // Every element must be an ExpiringItem or the cast throws ClassCastException. Null dates
        // compare greater than any date, so those items end up last.
        Comparator comparator = kotlin.comparisons.ComparisonsKt.nullsLast(kotlin.comparisons.ComparisonsKt.naturalOrder());
        // Orders the items by their expiration date
        return CollectionsKt.sortedWith(list, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return comparator.compare(((ExpiringItem) first).getExpirationDate(),
                        ((ExpiringItem) second).getExpirationDate());
            }
        });
    }
}
