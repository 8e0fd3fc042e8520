/*
 * Turns a StoreSelectorException into an integer code, where the set of matched error kinds
 * narrows as type rises; -1 means null input and -2 means no match.
 */
package com.renmero.mobile.android.lib.storeselector.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.storeselector.domain.exception.StoreSelectorException;

public abstract class StoreSelectorErrors {
    public static int toErrorCode(Object obj, int type) {
        IndexChecks.checkIndex(type, 5);
        if (obj == null) {
            return -1;
        }
        // Lower types also match every error checked for the higher ones.
        if (type != 0 && type != 1) {
            if (type != 2) {
                if (type != 3) {
                    // Any type outside 0 to 3, such as 4, gives -2 for non-null input.
                    return -2;
                }
                // For type 3 only StoreUnavailableError counts: a StoreNotFoundError gives -2
                // here, but 1 with type 0.
                return obj instanceof StoreSelectorException.StoreUnavailableError ? 3 : -2;
            }
        } else if (obj instanceof StoreSelectorException.StoreNotFoundError) {
            return 1;
        }
        if (obj instanceof StoreSelectorException.StoreIdVerificationError) {
            return 2;
        }
        return obj instanceof StoreSelectorException.StoreUnavailableError ? 3 : -2;
    }
}
