/*
 * Maps a quick-add failure to a small case index: 0 for ConflictFailure and 1 for
 * ValidationFailure, with the search starting at the case the caller names.
 */
package com.renmero.mobile.android.lib.quickadd.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure;

public abstract class QuickAddErrorMapper {
    // Matches the failure's type from the given case on: -1 for null, -2 when no case matches.
    public static final int mapErrorType(Object failure, int value) {
        IndexChecks.checkIndex(value, 3);
        if(failure == null) {
            return -1;
        }
        // Case 0 tests ConflictFailure and, on a miss, drops into the ValidationFailure test. Case
        // 1 starts at that test, and case 2 has no type, so it gives -2. For example, a
        // ValidationFailure with value 0 fails the first test and returns 1.
        if(value != 0) {
            if(value != 1) {
                return -2;
            }
        } else if(failure instanceof ConflictFailure) {
            return 0;
        }
        if(failure instanceof ValidationFailure) {
            return 1;
        }
        return -2;
    }
}
