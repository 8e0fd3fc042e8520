/*
 * Maps a refund status to a small integer code, with variant choosing which status case is tested
 * first; a null status gives -1 and no match gives -2.
 */
package com.renmero.mobile.android.lib.refund.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.refund.ui.model.RefundStatus;

public abstract class RefundStateClassifier {

    public static int classifyRefundState(Object status, int variant) {

        IndexChecks.checkIndex(variant, 4);
        if (status == null) {
            return -1;
        }
        // Each variant only matches the statuses from its own position onward.
        switch (variant) {
            // For example, variant 0 with a Rejected status fails the Accepted and Pending tests,
            // falls through to case 2 and returns 2, while variant 2 with Accepted returns -2.
            case 0:
                if (status instanceof RefundStatus.Accepted) {
                    return 0;
                }
                // falls through
            case 1:
                if (status instanceof RefundStatus.Pending) {
                    return 1;
                }
                // falls through
            case 2:
                if (status instanceof RefundStatus.Rejected) {
                    return 2;
                }
                return -2;
            // Any other variant, such as 3, returns -2 without testing the status.
            default:
                return -2;
        }
    }
}
