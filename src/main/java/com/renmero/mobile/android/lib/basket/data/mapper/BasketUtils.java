/*
 * Helper that finds the most recent analytics source id in a list of basket changes.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;

import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

public abstract class BasketUtils {
    // Walks the list from the end and returns the id of the last change that has one.
    public static final UUID findLastBasketId(List<BasketChange> $this$findLastBasketId) {
        // The iterator starts past the last element so that previous() moves from the end toward
        // the start. An empty list returns null at once.
        ListIterator<BasketChange> iterator = $this$findLastBasketId.listIterator($this$findLastBasketId.size());
        BasketChange found;
        do {
            if (!iterator.hasPrevious()) {
                found = null;
                break;
            }
            found = iterator.previous();
        } while (found.getAnalyticsSourceId() == null);
        BasketChange basketChange = found;
        // The reverse walk leaves found as null only when no change had an id, and then this
        // returns null.
        if (basketChange != null) {
            return basketChange.getAnalyticsSourceId();
        }
        return null;
    }
}
