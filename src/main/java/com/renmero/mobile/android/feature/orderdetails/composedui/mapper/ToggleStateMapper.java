/*
 * Builds an expansion state that gives every ExpansionStateDefaults entry the same value.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ExpansionState;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class ToggleStateMapper {
    @javax.inject.Inject
    public ToggleStateMapper() {
    }

    public final ExpansionState buildToggleState(boolean isExpanded) {
        Iterable iterable = ExpansionStateDefaults.getEntries();
        // LinkedHashMap keeps entries in their iteration order; the capacity comes from the entry
        // count, with a floor of 16.
        Map map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (Object entry : iterable) {
            // Each value is the inverse of isExpanded, so buildToggleState(true) maps every entry
            // to false.
            map.put(entry, !isExpanded);
        }
        return new ExpansionState(map);
    }
}
