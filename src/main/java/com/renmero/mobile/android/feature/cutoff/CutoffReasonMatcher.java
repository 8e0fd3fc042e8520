/*
 * Maps a warning type to a branch index for a switch: SlotExpireWarning 0, OrderCutoffWarning 1,
 * OrderCutoffExpired 2. The start index i picks where testing begins, and i 0 tests all three in
 * order.
 */
package com.renmero.mobile.android.feature.cutoff;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage.WarningType;

public abstract class CutoffReasonMatcher {

    // Returns the expected branch index for obj: -1 when obj is null, -2 when nothing matches.
    public static int matchResultKind(Object obj, int i) {
        IndexChecks.checkIndex(i, 4);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            // Starting at 2 tests only OrderCutoffExpired; starting at 1 falls through to the
            // OrderCutoffWarning and OrderCutoffExpired tests, so a SlotExpireWarning with i 1
            // gives -2.
            if (i == 2) {
                return obj instanceof WarningType.OrderCutoffExpired ? 2 : -2;
            }
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof WarningType.SlotExpireWarning) {
            return 0;
        }
        if (obj instanceof WarningType.OrderCutoffWarning) {
            return 1;
        }
        if (obj instanceof WarningType.OrderCutoffExpired) {
            return 2;
        }
        return -2;
    }
}
