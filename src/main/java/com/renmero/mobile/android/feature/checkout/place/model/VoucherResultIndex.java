/*
 * Gives a Result object's position among two subtypes: 0 for Result.Success and 1 for
 * Result.Failure. IndexChecks.checkIndex gets the start index with bound 3 before the null test.
 */
package com.renmero.mobile.android.feature.checkout.place.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class VoucherResultIndex {
    // Position of obj's subtype, checked from the given index on; -1 for null, -2 for no match.
    public static final int toIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // A start of 1 tests Failure alone, so a Result.Success passed with index 1 ends at -2.
        // Start 2 yields -2 for any non-null obj.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
            if (obj instanceof Result.Failure) {
                return 1;
            }
            return -2;
        }
        if (obj instanceof Result.Success) {
            return 0;
        }
        if (obj instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
