/*
 * Maps a row index to that row's key by passing items' element at the index to keySelector.
 * FormContent builds it with the field-id selector, so keys are field ids.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyProvider implements Function1 {
    public final Function1 keySelector;
    public final List items;

    public ItemKeyProvider(Function1 keySelector, List items) {
        this.keySelector = keySelector;
        this.items = items;
    }

    public final Object invoke(int index) {
        // An index outside items throws from List.get.
        return this.keySelector.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
