/*
 * Measures how far the basket fills a promotion's item groups. calculateWeightedTotal sums each
 * group's basket quantities, finds the smallest number of complete fills over all groups, and
 * counts each group's quantity only up to one fill beyond that; calculateRatio divides this total
 * by totalQuantity, the sum of required quantities. All arithmetic is integer, so every division
 * rounds toward zero.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.promotion.domain.Promotion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PromotionQuantityCalculator {
    public static final int $stable;

    public final int calculateRatio(
            List<Promotion.ItemGroup> groups
    ) {
        int weightedTotal = calculateWeightedTotal(groups);
        int totalQuantity = totalQuantity(groups);
        // Example: group A needs 2 and has 5 in the basket, group B needs 3 and has 4; the
        // weighted total is 8 and the required total 5, so the ratio is 1. An empty list gives 0 /
        // 1 = 0.
        return weightedTotal / totalQuantity;
    }

    public final int totalQuantity(
            List<Promotion.ItemGroup> groups
    ) {
        int requiredTotal = 0;
        for (Promotion.ItemGroup group : groups) {
            requiredTotal += group.getRequiredQuantity();
        }
        // Never returns zero, so the result is safe to divide by
        if (requiredTotal > 0) {
            return requiredTotal;
        } else {
            return 1;
        }
    }

    public final int calculateWeightedTotal(
            List<Promotion.ItemGroup> groups
    ) {
        Iterable iterable = (Iterable) groups;
        LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Promotion.ItemGroup group = (Promotion.ItemGroup) iterator.next();
            int itemQuantity = 0;
            for (ProductItem item : group.getItems()) {
                itemQuantity += item.getBasketInfo().getItemQuantity();
            }
            // Groups that are equal by equals share one map entry, so a repeated group is counted
            // once here while totalQuantity counts it each time.
            linkedHashMap.put(group, itemQuantity);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            linkedHashMap2.put(
                    entry.getKey(),
                    ((Number) entry.getValue()).intValue() / ((Promotion.ItemGroup) entry.getKey()).getRequiredQuantity()
            );
        }
        // Smallest quantity-to-required ratio over the groups, 0 when there are none; in the
        // example A gives 5 / 2 = 2 and B gives 4 / 3 = 1, so the result is 1.
        Integer maxOrNull = CollectionsKt.minOrNull((Iterable<Integer>) linkedHashMap2.values());
        int maxRatio = 0;
        if (maxOrNull != null) {
            maxRatio = maxOrNull;
        }
        final Collection list = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Each group counts at most one fill past the smallest: A is capped at (1 + 1) * 2 = 4
            // of its 5, B at 6 so it keeps its 4, for a total of 8.
            final int limit = (maxRatio + 1) * ((Promotion.ItemGroup) entry.getKey()).getRequiredQuantity();
            list.add(kotlin.ranges.RangesKt.coerceAtMost(((Number) entry.getValue()).intValue(), limit));
        }
        return CollectionsKt.sumOfInt((Iterable) list);
    }

    static {
        $stable = 0;
    }
}
