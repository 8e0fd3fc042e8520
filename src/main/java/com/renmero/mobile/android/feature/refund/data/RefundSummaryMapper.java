/*
 * Merges a newly chosen refund item into the current selection, keyed by product id, and reports
 * the position of the new item.
 */
package com.renmero.mobile.android.feature.refund.data;

import com.renmero.mobile.android.feature.refund.domain.model.RefundItem;
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class RefundSummaryMapper {
    @javax.inject.Inject
    public RefundSummaryMapper() {
    }

    public static final int FLAGS = 0;

    public final RefundSelection mapRefundSummary(List current, SelectRefundItemRequest newItem) {
        Iterable currentItems = (Iterable) current;
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(currentItems, 10)), 16);
        Map refundOrderItemsMap = new LinkedHashMap<>(capacity);
        // A later item with a duplicate product id overwrites the earlier one but keeps the first
        // position.
        for (RefundItem refundItem : (Iterable<RefundItem>) currentItems) {
            Pair pair = kotlin.TuplesKt.to(refundItem.getRequest().getProduct().getProductId(), refundItem.getRequest());
            refundOrderItemsMap.put(pair.getFirst(), pair.getSecond());
        }
        // A product id already present keeps its slot and takes the new request; any other id is
        // appended. With current products A, B, C, a new B gives index 1 and a new D gives index
        // 3.
        Map updatedOrderItemsMap = MapsKt.plus(refundOrderItemsMap, kotlin.TuplesKt.to(newItem.getProduct().getProductId(), newItem));
        return new RefundSelection(updatedOrderItemsMap.values(),
                CollectionsKt.indexOf((Iterable) updatedOrderItemsMap.keySet(), newItem.getProduct().getProductId()));
    }
}
