/*
 * Produces a flat copy of navigation-bar items in which every field is kept except the nested
 * child list, so callers get a single level; a null list yields an empty list.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem;

import java.util.ArrayList;
import java.util.List;

public abstract class NavigationBarItemsMapper {
    public static final List<NavigationBarItem> mapItems(List<NavigationBarItem> list) {
        // Public alias that only delegates to copyItems.
        return copyItems(list);
    }

    // Copies each item with its child list replaced by an empty list.
    public static final List<NavigationBarItem> copyItems(List<NavigationBarItem> list) {
        ArrayList arrayList = null;
        if (list != null) {
            Iterable<NavigationBarItem> iterable = list;
            // The capacity comes from the list's size; the 10 applies only to iterables that are
            // not collections.
            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (NavigationBarItem navigationBarItem : iterable) {
                arrayList.add(navigationBarItem.copy(navigationBarItem.getId(), navigationBarItem.getName(), navigationBarItem.getLabel(), navigationBarItem.getTargetUri(), navigationBarItem.getCampaignId(), kotlin.collections.CollectionsKt.emptyList(), navigationBarItem.getDestinationLinkType()));
            }
        }
        // arrayList stays null only for null input, so the caller gets an empty list instead of
        // null; an empty input returns an empty ArrayList.
        if (arrayList == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        return arrayList;
    }
}
