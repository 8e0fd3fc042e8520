/*
 * Turns a list index into a content type by applying contentTypeSelector to items.get(index). An
 * index outside the list makes List.get throw.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeFunction implements Function1 {
    public final Function1 contentTypeSelector;
    public final List items;

    public ItemContentTypeFunction(Function1 function1, List list) {
        this.contentTypeSelector = function1;
        this.items = list;
    }

    @Override
    public Object invoke(Object object) {
        // The boxed argument must be a Number, or the cast throws; it is unboxed and handed to the
        // int overload.
        return invoke(((Number) object).intValue());
    }

    public final Object invoke(int i) {
        return this.contentTypeSelector.invoke(this.items.get(i));
    }
}
