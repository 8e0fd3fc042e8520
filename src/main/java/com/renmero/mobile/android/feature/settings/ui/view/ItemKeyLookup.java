/*
 * Serves as the key function of the indexed settings list: invoke unboxes the Number index and
 * returns keyFactory's result for that index and list.get(index); buildListContent supplies a
 * keyFactory that calls itemKeyOf.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemKeyLookup implements Function1 {
    public final Function2 keyFactory;
    public final List list;

    public ItemKeyLookup(Function2 keyFactory, List list) {
        this.keyFactory = keyFactory;
        this.list = list;
    }

    public final Object keyAt(int index) {
        return keyFactory.invoke(index, list.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return keyAt(((Number) o).intValue());
    }
}
