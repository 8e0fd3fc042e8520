/*
 * Classifies a delivery option for a switch: StandardOption 0, OnDemandOption 1. With i 0 both are
 * tested in order; with i 1 only OnDemandOption is tested, so a StandardOption then gives -2.
 */
package com.renmero.mobile.android.feature.cutoff.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;

public abstract class BasketResultKindMatcher {

    // Returns the expected branch index for obj: -1 when obj is null, -2 when nothing matches.
    public static int matchResultKind(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof DeliveryOption.StandardOption) {
            return 0;
        }
        if (obj instanceof DeliveryOption.OnDemandOption) {
            return 1;
        }
        return -2;
    }
}
