/*
 * Gives the position of a failure's type in the order ConflictFailure, ValidationFailure,
 * ModelException, checked from the start index onward. A null input returns -1 and an unmatched
 * object returns -2.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure;

public abstract class FailureIndex {
    public static int errorIndex(Object obj, int i) {
        IndexChecks.checkIndex(i, 4);
        if (obj == null) {
            return -1;
        }
        // Checks the types in order, starting from index i.
        switch (i) {
            // The cases fall through. From a start of 1, a ConflictFailure is never tested for, so
            // it gets -2 unless it also matches ValidationFailure or ModelException.
            case 0:
                if (obj instanceof ConflictFailure) {
                    return 0;
                }
            case 1:
                if (obj instanceof ValidationFailure) {
                    return 1;
                }
            case 2:
                if (obj instanceof ModelException) {
                    return 2;
                }
        }
        return -2;
    }
}
