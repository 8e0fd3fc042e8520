/*
 * Turns an index-based lookup into a per-item one: invoke fetches the item at the index and
 * returns keyFunction's result for that item.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyItemKey implements Function1 {
    private final Function1 keyFunction;
    private final List items;

    public LazyItemKey(Function1 function1, List list) {
        this.keyFunction = function1;
        this.items = list;
    }

    public final Object invoke(int index) {
        return keyFunction.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        // The boxed index must be a Number; the cast fails otherwise.
        return invoke(((Number) index).intValue());
    }
}
