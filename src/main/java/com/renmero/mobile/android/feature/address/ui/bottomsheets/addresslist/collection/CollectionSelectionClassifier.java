package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class CollectionSelectionClassifier {
    /**
     * Returns -1 for a missing state, 0 for an error (only checked at index 0),
     * 1 for a success and -2 for anything else.
     */
    public static int classify(Object locations, int index) {
        // Same rules as CollectionStateClassifier: -1 for null, 0 for ErrorState only at index 0,
        // 1 for SuccessState. Keep the two in step.
        IndexChecks.checkIndex(index, 3);
        if (locations == null) {
            return -1;
        }
        // Index 1 skips the error test, and index 2 returns -2 for any non-null state.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (locations instanceof LoadState.ErrorState) {
            return 0;
        }
        if (locations instanceof LoadState.SuccessState) {
            return 1;
        }
        return -2;
    }
}
