/*
 * Turns a refund status into an index: 0 for accepted, 1 for pending, 2 for rejected, -1 for null
 * and -2 for anything else.
 */
package com.renmero.mobile.android.feature.refund.ui.details.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel.RefundRequestStatus;

public abstract class RefundItemStateMapper {
    public static final int toStateIndex(final Object status, final int position) {
        IndexChecks.checkIndex(position, 4);

        if (status == null) {
            return -1;
        }

        // Earlier positions fall through to the checks of the later ones.
        switch (position) {
            case 0:
                if (status instanceof RefundRequestStatus.Accepted) {
                    return 0;
                }
            case 1:
                if (status instanceof RefundRequestStatus.Pending) {
                    return 1;
                }
            case 2:
                return status instanceof RefundRequestStatus.Rejected ? 2 : -2;
            default:
                return -2;
        }
    }
}
