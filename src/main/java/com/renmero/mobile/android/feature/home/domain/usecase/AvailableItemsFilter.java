package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AvailableItemsFilter {
    public final List filter(List list) {
        list.getClass();
        Collection matching = new ArrayList<>();
        for (Object item : (Iterable) list) {
            // Only on-offer items qualify; favorites play no part here.
            if (((ProductItem) item).isOnOffer()) {
                matching.add(item);
            }
        }
        // The threshold here is 3, not 6. A result of 2 falls back to CollectionsKt.emptyList(), while 3 is kept.
        List limited = CollectionsKt.take(matching, 20);
        // Too few matches: show nothing rather than a short list
        if (limited.size() < 3) {
            limited = null;
        }
        return limited == null ? CollectionsKt.emptyList() : limited;
    }
}
