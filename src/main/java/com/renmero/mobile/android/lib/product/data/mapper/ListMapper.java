package com.renmero.mobile.android.lib.product.data.mapper;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;


public interface ListMapper {
    // Fills in the default arguments selected by mask before delegating to map
    static List mapDefaults(ListMapper mapper, List list, Set ignoredFields, List notEditable, int mask, Object obj) {
        if (obj == null) {
            // list has no default and is always passed through. Bit 2 swaps in SetsKt.emptySet() for
            // ignoredFields, and bit 4 swaps in CollectionsKt.emptyList() for notEditable.
            return mapper.map(list, (mask & 2) != 0 ? SetsKt.emptySet() : ignoredFields, (mask & 4) != 0 ? CollectionsKt.emptyList() : notEditable);
        }
        // When obj is non-null, map is never called and null is returned after s.a.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: map");
    }

    List map(List list, Set ignoredFields, List notEditable);
}
