/*
 * Turns a list index into an item key by applying keySelector to items.get(index). An index
 * outside the list makes List.get throw.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyFunction implements Function1 {
    public final Function1 keySelector;
    public final List items;

    public ItemKeyFunction(Function1 function1, List list) {
        this.keySelector = function1;
        this.items = list;
    }

    @Override
    public Object invoke(Object object) {
        // Unboxes the Number argument and delegates to the int overload.
        return invoke(((Number) object).intValue());
    }

    public final Object invoke(int i) {
        return this.keySelector.invoke(this.items.get(i));
    }
}
