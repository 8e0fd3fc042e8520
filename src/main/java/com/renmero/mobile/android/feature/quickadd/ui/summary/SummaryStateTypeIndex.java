/*
 * Classifies a QuickAddSummaryState for mapData: Success 0, UpdateLoading 1, null -1, any other
 * object -2.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SummaryStateTypeIndex {
    public static int typeIndex(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Checks the subtypes in order, starting from index i.
        switch (i) {
            // Fall-through means a start of 1 skips the Success test, so a Success state there
            // returns -2.
            case 0:
                if (obj instanceof QuickAddSummaryState.Success) {
                    return 0;
                }
            case 1:
                if (obj instanceof QuickAddSummaryState.UpdateLoading) {
                    return 1;
                }
        }
        return -2;
    }
}
