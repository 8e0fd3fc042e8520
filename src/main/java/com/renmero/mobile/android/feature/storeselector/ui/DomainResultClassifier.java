/*
 * Returns the number of the first case, from branchIndex onward, whose StoreSelectorAction type
 * the value has, or -1 for null and -2 when nothing matches.
 */
package com.renmero.mobile.android.feature.storeselector.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.storeselector.domain.StoreSelectorAction;

public abstract class DomainResultClassifier {
    public static int classifyDomainResult(Object value, int branchIndex) {
        IndexChecks.checkIndex(branchIndex, 5);
        if (value == null) {
            return -1;
        }
        // A case whose check fails falls through to the checks of the following cases.
        switch (branchIndex) {
            case 0:
                if (value instanceof StoreSelectorAction.StoreChanged) {
                    return 0;
                }
            case 1:
                if (value instanceof StoreSelectorAction.StoreIdAlreadyPresent) {
                    return 1;
                }
            case 2:
                if (value instanceof StoreSelectorAction.Dismissed) {
                    return 2;
                }
            case 3:
                if (value instanceof StoreSelectorAction.StoreIdChangeRequireUserConfirmation) {
                    return 3;
                }
            // A branchIndex outside 0 to 3 that gets here returns -2 at once, and so does any
            // value unmatched from the starting case on; branchIndex 2 with a StoreChanged value
            // gives -2, because earlier cases are not retried.
            default:
                return -2;
        }
    }
}
