/*
 * Key lookup for the lazy row. It turns a boxed position into a key by calling the stored
 * Function2 with the index and the list element there. HomeGlobalNavBarKt builds it with a
 * function that delegates to itemKey.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GlobalNavBarItemsKeyLookup implements Function1 {
    public final Function2 $key;
    public final List $this_itemsIndexed;

    public GlobalNavBarItemsKeyLookup(Function2 function2, List list) {
        this.$key = function2;
        this.$this_itemsIndexed = list;
    }

    public final Object keyAt(int index) {
        return this.$key.invoke(index, this.$this_itemsIndexed.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
