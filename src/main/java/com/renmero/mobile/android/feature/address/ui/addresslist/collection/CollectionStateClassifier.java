package com.renmero.mobile.android.feature.address.ui.addresslist.collection;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class CollectionStateClassifier {
    /**
     * Returns -1 for a missing state, 0 for an error (only checked at index 0),
     * 1 for a success and -2 for anything else.
     */
    public static int classify(Object locations, int index) {
        // Null is tested after the index check and before the index branch, so a null state gives
        // -1 at any accepted index.
        IndexChecks.checkIndex(index, 3);
        if (locations == null) {
            return -1;
        }
        // At index 1 the error test is skipped, so an ErrorState there falls through to -2. Index
        // 2 gives -2 for every non-null state.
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
