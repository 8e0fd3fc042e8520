package com.renmero.mobile.android.feature.search.nlsearch.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Returns null for every index. It still reads the list first, so an index outside the list fails
 * as List.get does.
 */
public final class ItemKeyLookup implements Function1 {
    public final List suggestions;

    public ItemKeyLookup(List suggestions) {
        this.suggestions = suggestions;
    }

    // Reads the item at the index; every item has no content type.
    public final Object keyAt(int i) {
        this.suggestions.get(i);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
