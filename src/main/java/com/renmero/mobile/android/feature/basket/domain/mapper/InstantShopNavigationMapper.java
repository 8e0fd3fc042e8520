/*
 * Converts an instant-shop selection between its navigation parameter form and the
 * InstantShopState model, in both directions, one item at a time. Each item keeps its id, its
 * quantity and its position, so a round trip through toNavigationParam and then toModel gives the
 * same ids and quantities in the same order.
 */
package com.renmero.mobile.android.feature.basket.domain.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopItemNavigationParam;
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam;
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem;
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InstantShopNavigationMapper {
    @Inject
    public InstantShopNavigationMapper() {
    }

    public static final int _ZERO = 0;

    public final InstantShopState toModel(InstantShopNavigationParam src) {
        // A null parameter maps to a null state, not an empty one.
        if (src == null) {
            return null;
        }
        List<InstantShopItemNavigationParam> items = src.getItems();
        // The starting capacity is the source list size, taken from Kotlin's
        // collectionSizeOrDefault.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (InstantShopItemNavigationParam data : items) {
            result.add(new InstantShopItem(data.getItemId(), data.getQuantity()));
        }
        return new InstantShopState(result);
    }

    public final InstantShopNavigationParam toNavigationParam(InstantShopState src) {
        List<InstantShopItem> items = src.getItems();
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (InstantShopItem item : items) {
            result.add(new InstantShopItemNavigationParam(item.getId(), item.getQuantity()));
        }
        return new InstantShopNavigationParam(result);
    }
}
