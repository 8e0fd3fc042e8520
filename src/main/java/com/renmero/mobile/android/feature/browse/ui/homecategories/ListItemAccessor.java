package com.renmero.mobile.android.feature.browse.ui.homecategories;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Item key function for the category list.
 */
public final class ListItemAccessor implements Function1 {
    public final List items;

    public ListItemAccessor(List list) {
        items = list;
    }

    // Reads the item at the index and answers null for it.
    public final Object getItem(int index) {
        items.get(index);
        return null;
    }

    @Override
    public Object invoke(Object index) {
        return getItem(((Number) index).intValue());
    }
}
