/*
 * Maps a row index to that row's content type. It reads the element at the index from items and
 * passes it to contentTypeSelector. The Object overload unboxes the index from Number first.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeProvider implements Function1 {
    public final Function1 contentTypeSelector;
    public final List items;

    public ItemContentTypeProvider(Function1 contentTypeSelector, List items) {
        this.contentTypeSelector = contentTypeSelector;
        this.items = items;
    }

    /**
     * An index outside items throws from List.get.
     */
    public final Object invoke(int index) {
        return this.contentTypeSelector.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
