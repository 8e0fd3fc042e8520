/*
 * Orders refunds by the position of their status in a priority list, which by default is approved,
 * then rejected, then pending.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RefundSorter {
    @javax.inject.Inject
    public RefundSorter() {
    }

    public final List sortRefunds(List refunds, List statuses) {
        refunds.getClass();
        statuses.getClass();
        // Returns a new sorted list. sortedWith is stable, so refunds with the same status keep
        // their input order. For example, with the default list [PENDING, APPROVED] becomes
        // [APPROVED, PENDING].
        return CollectionsKt.sortedWith((Iterable) refunds, new RefundStatusComparator(statuses));
    }

    // Bit 2 of the mask selects the default status order.
    public static List sortByStatus$default(RefundSorter sorter, List refunds, List statuses, int mask, Object marker) {
        // When this bit is clear, the caller's statuses are used as given.
        if ((mask & 2) != 0) {
            statuses = CollectionsKt.listOf(new RefundDetails.RefundStatus[]{
                    RefundDetails.RefundStatus.APPROVED,
                    RefundDetails.RefundStatus.REJECTED,
                    RefundDetails.RefundStatus.PENDING
            });
        }

        return sorter.sortRefunds(refunds, statuses);
    }
}
