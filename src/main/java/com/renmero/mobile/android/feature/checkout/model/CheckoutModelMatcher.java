/*
 * Maps an object to an index by testing it against FulfilmentDetails.Standard and OnDemand,
 * starting from the given criterion.
 */
package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails;

public abstract class CheckoutModelMatcher {

    // Returns the index of the matched subtype, -1 for null and -2 when nothing matches.
    public static int match(Object subject, int criterion) {
        IndexChecks.checkIndex(criterion, 3);
        if (subject == null) return -1;
        // Case 0 falls into case 1, so criterion 0 checks both types while criterion 1 checks only
        // OnDemand. A Standard with criterion 1 returns -2.
        switch (criterion) {
            case 0:
                if (subject instanceof FulfilmentDetails.Standard) return 0;
            case 1:
                if (subject instanceof FulfilmentDetails.OnDemand) return 1;
            default:
                return -2;
        }
    }
}
