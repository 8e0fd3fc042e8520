/*
 * Tells whether a basket split has exactly one group and that group is a BasketSplitGroup.BagsDto;
 * isSingleItemSplit only delegates to hasSingleBasketItem.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleItemSplitChecks {
    public static final boolean isSingleItemSplit(List groups) {
        return hasSingleBasketItem(groups);
    }

    public static final boolean hasSingleBasketItem(List groups) {
        // The size check runs first, so an empty list returns false and never reaches first(),
        // which would throw on an empty list.
        return groups.size() == 1 && CollectionsKt.first(groups) instanceof BasketSplitGroup.BagsDto;
    }
}
