/*
 * Finds an item's free-gift state by searching a tree of groups, where a group's items may
 * themselves be groups. findState starts the search with the limit flag off and throws if the item
 * is absent. findStateOrDefault checks the group's direct items first, then recurses into nested
 * groups in list order, carrying the limit flag down and returning the first state found.
 */
package com.renmero.mobile.android.feature.cow.ui.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class SelectionTreeFinder {
    public static final FreeGiftState findState(SelectableGroup selectableGroup, SelectableItem selectableItem) {
        FreeGiftState findStateOrDefault;
        findStateOrDefault = findStateWithDefaults(selectableGroup, selectableItem, false, 4, null);
        if (findStateOrDefault != null) {
            return findStateOrDefault;
        }
        // Kotlin's error(...): the renamed helper of the compiled form throws an IllegalStateException.
        throw new IllegalStateException("Item not found in the tree");
    }

    // When bit 4 of the mask is set, z falls back to its default (false).
    public static FreeGiftState findStateWithDefaults(SelectableGroup selectableGroup, SelectableItem selectableItem, boolean z, int i, Object obj) {
        // Bit 4 of the mask resets z to false; obj is never read.
        if ((i & 4) != 0) {
            z = false;
        }
        return findStateOrDefault(selectableGroup, selectableItem, z);
    }

    public static final FreeGiftState findStateOrDefault(SelectableGroup selectableGroup, SelectableItem selectableItem, boolean z) {
        boolean z2;
        // Once any ancestor group is all-selected, the flag stays true for every deeper group; for
        // example, an all-selected parent marks the unselected, non-disabled items of a nested
        // group as LIMIT_REACHED.
        if (z) {
            z2 = true;
        } else {
            z2 = selectableGroup.isAllSelected();
        }
        // List.contains compares with equals, so an equal but distinct item also matches here.
        if (selectableGroup.getItems().contains(selectableItem)) {
            return selectableItem.getState(z2);
        }
        Iterable items = selectableGroup.getItems();
        Collection arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof SelectableGroup) {
                arrayList.add(next);
            }
        }
        Iterator it2 = ((List) arrayList).iterator();
        while (it2.hasNext()) {
            FreeGiftState findStateOrDefault = findStateOrDefault((SelectableGroup) it2.next(), selectableItem, z2);
            if (findStateOrDefault != null) {
                return findStateOrDefault;
            }
        }
        // Null means the item is in neither this group nor any nested group; findState turns that
        // into the exception.
        return null;
    }
}
