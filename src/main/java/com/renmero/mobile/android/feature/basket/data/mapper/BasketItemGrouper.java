/*
 * Collapses a list of basket changes into one change per retailer product id and drops merged
 * results that change nothing. mapItems buckets the changes by that id in first-seen order. It
 * then builds one merged BasketChange per bucket from the helper methods, each reading the bucket
 * in list order: quantities are summed, the selection comes from the latest explicit selection
 * change, some fields come from the first non-null value and others from the last change. A merged
 * change is kept only when getHasDelta() or getSelectionChange() is true for it.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemListMapper;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketUtils;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;
import com.renmero.mobile.core.basket.domain.model.AddedByFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class BasketItemGrouper implements BasketItemListMapper {
    @Inject
    public BasketItemGrouper() {
    }

    @Override
    public List mapItems(List input) {
        Iterable<BasketChange> items = input;
        // Changes to the same item are merged into a single change
        Map<String, List<BasketChange>> grouped = new LinkedHashMap<>();
        // LinkedHashMap keeps groups in the order each id first appears, so changes for A, B, A
        // give the groups A=[A1, A2] and B=[B1], in that order.
        for (BasketChange item : items) {
            String key = item.getRetailerProductId();
            Object bucket = grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList<BasketChange>();
                grouped.put(key, (List<BasketChange>) bucket);
            }
            ((List<BasketChange>) bucket).add(item);
        }
        Map<String, List<BasketChange>> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, List<BasketChange>> entry : grouped.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        List<BasketChange> compressed = new ArrayList<>(filtered.size());
        for (Map.Entry<String, List<BasketChange>> entry : filtered.entrySet()) {
            String key = entry.getKey();
            List<BasketChange> changes = entry.getValue();
            Pair<Boolean, Boolean> flags = lastItemFlags(changes);
            // The product id comes from the earliest change in the bucket. Each bucket holds at
            // least one change because it is created only when its first change is added.
            BasketChange firstInput = CollectionsKt.first(changes);
            // Argument order must match the BasketChange constructor. lastItemFlags supplies the
            // selected value and the explicit-selection flag as a pair.
            compressed.add(new BasketChange(
                key,
                firstInput.getProductId(),
                totalQuantity(changes),
                flags.component1(),
                flags.component2(),
                BasketUtils.findLastBasketId(changes),
                anyItemFlagged(changes),
                firstPrice(changes),
                firstLabel(changes),
                firstItemFlag(changes),
                firstAnalytics(changes)));
        }

        List<BasketChange> result = new ArrayList<>();
        for (BasketChange output : compressed) {
            // Merged changes for which neither flag holds are dropped, so the result can be
            // shorter than the number of distinct ids.
            if (output.getHasDelta() || output.getSelectionChange()) {
                result.add(output);
            }
        }
        return result;
    }

    /**
     * Returns true as soon as any change is featured. An empty list gives false.
     */
    public final boolean anyItemFlagged(List<BasketChange> changes) {
        for (BasketChange change : (Iterable<BasketChange>) changes) {
            if (change.getFeatured()) {
                return true;
            }
        }
        return false;
    }

    // The second value tells whether any change set the option explicitly
    public final Pair<Boolean, Boolean> lastItemFlags(List<BasketChange> changes) {
        // Walks backwards from the end so that the latest selection change wins. For example,
        // [explicit false, explicit true] yields (true, TRUE).
        ListIterator<BasketChange> iterator = changes.listIterator(changes.size());
        BasketChange last = null;
        while (iterator.hasPrevious()) {
            BasketChange previous = iterator.previous();
            if (previous.getSelectionChange()) {
                last = previous;
                break;
            }
        }
        BasketChange replacement = last;
        if (replacement != null) {
            return TuplesKt.to(replacement.getSelected(), Boolean.TRUE);
        }
        // If no change set the option, the enabled value comes from the change CollectionsKt.lastOrNull
        // yields. If that is null, it defaults to true.
        BasketChange fallback = CollectionsKt.lastOrNull(changes);
        return TuplesKt.to(fallback != null ? fallback.getSelected() : true, Boolean.FALSE);
    }

    /**
     * Returns the first non-null getAddedByFunction() in list order, or null when every change lacks one.
     */
    public final AddedByFunction firstPrice(List<BasketChange> changes) {
        for (BasketChange change : (Iterable<BasketChange>) changes) {
            AddedByFunction added = change.getAddedByFunction();
            if (added != null) {
                return added;
            }
        }
        return null;
    }

    /**
     * Returns the earliest non-null getAddedFromSection(), or null when no change has one.
     */
    public final String firstLabel(List<BasketChange> changes) {
        for (BasketChange change : (Iterable<BasketChange>) changes) {
            String label = change.getAddedFromSection();
            if (label != null) {
                return label;
            }
        }
        return null;
    }

    /**
     * Takes the metadata of the last change, not the first. An empty list gives null.
     */
    public final AnalyticsMetadata firstAnalytics(List<BasketChange> changes) {
        BasketChange basketChange = CollectionsKt.lastOrNull(changes);
        if (basketChange != null) {
            return basketChange.getAnalyticsMetadata();
        }
        return null;
    }

    /**
     * Reads getRefreshCart() from the last change. An empty list gives false.
     */
    public final boolean firstItemFlag(List<BasketChange> changes) {
        BasketChange change = CollectionsKt.lastOrNull(changes);
        return change != null ? change.getRefreshCart() : false;
    }

    /**
     * Adds every delta, so +1, +2 and -1 give 2. An int overflow wraps around without any error.
     */
    public final int totalQuantity(List<BasketChange> changes) {
        int sum = 0;
        for (BasketChange basketChange : (Iterable<BasketChange>) changes) {
            sum += basketChange.getDelta();
        }
        return sum;
    }
}
