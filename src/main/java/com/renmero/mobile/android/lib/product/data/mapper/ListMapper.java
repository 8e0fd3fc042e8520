package com.renmero.mobile.android.lib.product.data.mapper;

import java.util.List;
import java.util.Set;

import kotlin.collections.w;
import kotlin.collections.y0;

import kotlinx.io.s;

public interface ListMapper {
    // Fills in the default arguments selected by mask before delegating to map
    static List mapDefaults(ListMapper mapper, List list, Set ignoredFields, List notEditable, int mask, Object obj) {
        if (obj == null) {
            // list has no default and is always passed through. Bit 2 swaps in y0.e() for
            // ignoredFields, and bit 4 swaps in w.n() for notEditable.
            return mapper.map(list, (mask & 2) != 0 ? y0.e() : ignoredFields, (mask & 4) != 0 ? w.n() : notEditable);
        }
        // When obj is non-null, map is never called and null is returned after s.a.
        s.a("Super calls with default arguments not supported in this target, function: map");
        return null;
    }

    List map(List list, Set ignoredFields, List notEditable);
}
