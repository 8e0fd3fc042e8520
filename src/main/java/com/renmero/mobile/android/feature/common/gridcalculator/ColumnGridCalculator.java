/*
 * Resolves each configured context value provider against the context once, in the constructor,
 * and keeps the results keyed by provider. Single-provider lookups read that map. The overall
 * column count is computed lazily from the distinct resolved values on first request and then
 * cached, so later context changes are not reflected.
 */
package com.renmero.mobile.android.feature.common.gridcalculator;

import android.content.Context;

import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.MathUtils;
import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.ranges.RangesKt;

public final class ColumnGridCalculator implements GridColumnCalculator {
    public final Context context;
    public final Map columnCounts;
    public final Lazy columnCount$delegate;

    public ColumnGridCalculator(Context context, Set configuredContextValues) {
        this.context = context;
        Iterable iterable = configuredContextValues;
        // The capacity is at least 16 whatever the set's size, and LinkedHashMap keeps the set's
        // iteration order.
        Map countsByProvider = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (ContextValueProvider provider : (Iterable<ContextValueProvider>) iterable) {
            countsByProvider.put(provider, provider.resolveValue(this.context));
        }
        this.columnCounts = countsByProvider;
        this.columnCount$delegate = kotlin.LazyKt.lazy(() -> columnCountFor(this.columnCounts.values()));
    }

    public final int columnCountFor(Collection columnCounts) {
        // With no providers configured, the grid has a single column.
        if (columnCounts.isEmpty()) {
            return 1;
        }
        // Duplicates are dropped before the list call, so resolved values 2, 2 and 3 are passed on
        // as [2, 3].
        return MathUtils.lcmOfList(CollectionsKt.toList((Iterable) CollectionsKt.toSet((Iterable) columnCounts)));
    }

    @Override
    public Integer resolveColumnCount(ContextValueProvider contextValueProvider) {
        // A provider that was not in the constructor's set returns null, not 0.
        return (Integer) this.columnCounts.get(contextValueProvider);
    }

    @Override
    public int getColumnCount() {
        // Kotlin's one-argument lazy is synchronized, so the count is computed at most once, even
        // across threads.
        return (Integer) this.columnCount$delegate.getValue();
    }
}
