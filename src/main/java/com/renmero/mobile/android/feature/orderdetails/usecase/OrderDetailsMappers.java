/*
 * Prepares order summary rows before display, optionally removing savings rows at both order level
 * and per group. processBaskets and processItems are the entry points, and
 * removeSavingsFromBaskets reuses removeSavingsItems for each group. After savings are removed,
 * Items-kind rows take the given price after promotions. When removeSavings is false, both entry
 * points return the input list itself, unchanged.
 */
package com.renmero.mobile.android.feature.orderdetails.usecase;

import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.common.domain.model.basket.GroupTotals;
import com.renmero.mobile.android.core.common.domain.model.checkout.SummaryPerGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public abstract class OrderDetailsMappers {
    public static final List<SummaryPerGroup> processBaskets(List<SummaryPerGroup> list, boolean removeSavings) {
        return removeSavingsFromBaskets(list, removeSavings);
    }

    public static final List<SummaryItem> processItems(List<SummaryItem> list, boolean removeSavings, Money money) {
        return removeSavingsItems(list, removeSavings, money);
    }

    /**
     * Builds a new list of group copies; only each group's summary list changes, while name,
     * totals and tax details are carried over.
     */
    public static final List<SummaryPerGroup> removeSavingsFromBaskets(List<SummaryPerGroup> list, boolean removeSavings) {
        if (!removeSavings) {
            return list;
        }
        List<SummaryPerGroup> groups = list;
        // collectionSizeOrDefault uses the list size as the initial capacity, falling back to 10
        // only for non-Collection iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator<SummaryPerGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            SummaryPerGroup next = iterator.next();
            List<SummaryItem> summary = next.getSummary();
            GroupTotals totals = next.getTotals();
            // Each group's own totals supply the replacement price for its Items row; when totals
            // are null the price is null, and applyCurrency then leaves the rows as they are.
            arrayList.add(next.copy(next.getGroupName(), next.getTotals(), removeSavingsItems(summary, true, totals != null ? totals.getItemPriceAfterPromos() : null), next.getTaxDetails()));
        }
        return arrayList;
    }

    /**
     * Replaces the amount of an Items-kind row with the given money, keeping title, note, charge
     * type and subtype. Other kinds, or a null money, come back as the same instance.
     */
    public static final SummaryItem applyCurrency(SummaryItem summaryItem, Money money) {
        return (summaryItem.getChargeKind() != SummaryItem.ChargeKind.Items || money == null) ? summaryItem : summaryItem.copy(summaryItem.getTitle(), summaryItem.getNote(), money, summaryItem.getChargeType(), summaryItem.getSubtype());
    }

    public static final List<SummaryItem> removeSavingsItems(List<SummaryItem> list, boolean removeSavings, Money money) {
        if (!removeSavings) {
            return list;
        }
        Iterable<SummaryItem> items = list;
        // Filtering runs first and remapping second, so savings rows are dropped before any amount
        // is replaced. An empty input gives an empty new list.
        Collection<SummaryItem> filtered = new ArrayList<>();
        for (SummaryItem item : items) {
            if (!isSavingsItem(item)) {
                filtered.add(item);
            }
        }
        Collection<SummaryItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (SummaryItem item : filtered) {
            mapped.add(applyCurrency(item, money));
        }
        return (List<SummaryItem>) mapped;
    }

    /**
     * Savings and SavingsByPaymentMethod are the only charge kinds treated as savings; every other
     * kind is kept.
     */
    public static final boolean isSavingsItem(SummaryItem summaryItem) {
        switch (summaryItem.getChargeKind()) {
            case Savings:
            case SavingsByPaymentMethod:
                return true;
            default:
                return false;
        }
    }
}
