/*
 * Gives a SummaryViewState's position by subtype: Success 0, UpdateLoading 1, Error 2, Empty 3,
 * BillingAddressMissing 4, testing from the start index onward. A null value gives -1, and no
 * match gives -2.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class RequestStateIndex {
    public static int stateIndex(Object obj, int i) {
        IndexChecks.checkIndex(i, 6);
        if (obj == null) {
            return -1;
        }
        // Checks the subtypes in order, starting from index i.
        switch (i) {
            // The cases fall through. Starting at 3 with an Error object tests only Empty and
            // BillingAddressMissing, so it returns -2. A start of 5 matches no case and returns -2
            // directly.
            case 0:
                if (obj instanceof SummaryViewState.Success) {
                    return 0;
                }
            case 1:
                if (obj instanceof SummaryViewState.UpdateLoading) {
                    return 1;
                }
            case 2:
                if (obj instanceof SummaryViewState.Error) {
                    return 2;
                }
            case 3:
                if (obj instanceof SummaryViewState.Empty) {
                    return 3;
                }
            case 4:
                if (obj instanceof SummaryViewState.BillingAddressMissing) {
                    return 4;
                }
        }
        return -2;
    }
}
