/*
 * Returns 0 for an in-app link event, 1 for an external link event, -1 for null and -2 otherwise,
 * testing only the cases from branchIndex onward.
 */
package com.renmero.mobile.android.feature.storeselector.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SelectionResultClassifier {
    public static int classifyResult(Object value, int branchIndex) {
        IndexChecks.checkIndex(branchIndex, 3);
        if (value == null) {
            return -1;
        }
        // A case whose check fails falls through to the checks of the following cases.
        switch (branchIndex) {
            case 0:
                if (value instanceof StoreSelectionState.InAppLinkEvent) {
                    return 0;
                }
            case 1:
                if (value instanceof StoreSelectionState.ExternalLinkEvent) {
                    return 1;
                }
            // For example, branchIndex 1 with an InAppLinkEvent gives -2.
            default:
                return -2;
        }
    }
}
