package com.renmero.mobile.android.feature.search.suggestions.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Content type of each ribbon item; all items share the same (null) type. */
public final class RibbonItemAccessor implements Function1 {
    public final List items;

    public RibbonItemAccessor(List list) {
        this.items = list;
    }

    public final Object contentTypeAt(int index) {
        // The lookup keeps an out-of-range index failing like a list read, though every type is
        // null.
        items.get(index);
        return null;
    }

    @Override
    public Object invoke(Object value) {
        return contentTypeAt(((Number) value).intValue());
    }
}
