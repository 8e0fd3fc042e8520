/*
 * Compares refunds by the index of their status in the given list, so statuses listed earlier sort
 * first.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;

import java.util.Comparator;
import java.util.List;

public final class RefundStatusComparator implements Comparator {
    public final List statuses;

    public RefundStatusComparator(List statuses) {
        this.statuses = statuses;
    }

    @Override
    public final int compare(Object a, Object b) {
        RefundDetails first = (RefundDetails) a;
        // indexOf gives -1 for a status that is not in the list, so such refunds sort ahead of all
        // listed ones. If a status appears twice in the list, its first position counts.
        Integer firstIndex = this.statuses.indexOf(first.getStatus());
        RefundDetails second = (RefundDetails) b;
        return kotlin.comparisons.ComparisonsKt.compareValues(firstIndex, this.statuses.indexOf(second.getStatus()));
    }
}
