/*
 * Serves as the content-type function of the indexed settings list: invoke unboxes the Number
 * index, reads that element of list, and returns null for every index.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeLookup implements Function1 {
    public final List list;

    public ItemContentTypeLookup(List list) {
        this.list = list;
    }

    public final Object contentTypeAt(int index) {
        list.get(index);
        return null;
    }

    @Override
    public Object invoke(Object o) {
        return contentTypeAt(((Number) o).intValue());
    }
}
