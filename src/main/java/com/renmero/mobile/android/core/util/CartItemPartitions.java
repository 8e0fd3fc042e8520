package com.renmero.mobile.android.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.renmero.mobile.android.core.common.domain.model.SummaryItem;

import kotlin.Pair;

public abstract class CartItemPartitions {
    /**
     * Items and Savings kinds go to the first list; every other kind goes to the second.
     */
    public static final Set<SummaryItem.ChargeKind> itemAndSavingsTypes = kotlin.collections.SetsKt.setOf(new SummaryItem.ChargeKind[]{SummaryItem.ChargeKind.Items, SummaryItem.ChargeKind.Savings});

    // Splits items and savings from the other entries; the split is kept only when it holds a savings
    // entry or when forced, otherwise all entries are returned first with an empty second list.
    public static final Pair<List<SummaryItem>, List<SummaryItem>> partitionCartItems(List<SummaryItem> list, boolean z) {
        Iterable<SummaryItem> iterable = list;
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        // Relative order is kept within each list.
        for (Object next : iterable) {
            if (itemAndSavingsTypes.contains(((SummaryItem) next).getKind())) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
        Pair pair = new Pair(arrayList, arrayList2);
        // Only a Savings entry keeps the split; a list holding just Items entries does not.
        Iterator it = ((Iterable) pair.getFirst()).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SummaryItem) obj).getKind() == SummaryItem.ChargeKind.Savings) {
                break;
            }
        }
        if (obj != null) {
            return pair;
        }
        // Unforced, the caller's own list is returned as the first element.
        return !z ? kotlin.TuplesKt.to(list, kotlin.collections.CollectionsKt.emptyList()) : pair;
    }
}
