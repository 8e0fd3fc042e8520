/*
 * Content-type lookup for the lazy row. It reads the list element at the position, which throws
 * for an out-of-range index, then returns null, so every item has the same null content type.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GlobalNavBarItemsContentTypeLookup implements Function1 {
    public final List $this_itemsIndexed;

    public GlobalNavBarItemsContentTypeLookup(List list) {
        this.$this_itemsIndexed = list;
    }

    public final Object contentTypeAt(int index) {
        this.$this_itemsIndexed.get(index);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return contentTypeAt(((Number) obj).intValue());
    }
}
