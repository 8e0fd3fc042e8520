/*
 * Maps a payment failure to an int code: Declined 0, Aborted 1, otherwise -2, and -1 for null.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure;

public abstract class PaymentResultCodeMapper {
    private static final int CODE_UNKNOWN = -2;

    // Index of the first case matching obj, starting at startIndex; -1 for null, -2 when nothing matches.
    public static int toPaymentResultCode(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (obj == null) {
            return -1;
        }
        if (startIndex != 0) {
            // From start 1 only Aborted is tested, so a Declined object yields -2. Any other
            // non-zero start also returns -2.
            return startIndex != 1 ? CODE_UNKNOWN : obj instanceof PaymentFailure.Aborted ? 1 : CODE_UNKNOWN;
        }
        if (obj instanceof PaymentFailure.Declined) {
            return 0;
        }
        return obj instanceof PaymentFailure.Aborted ? 1 : CODE_UNKNOWN;
    }
}
