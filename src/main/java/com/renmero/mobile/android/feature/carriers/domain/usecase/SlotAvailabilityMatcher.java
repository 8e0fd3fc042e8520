/*
 * Turns a selection-state object into a branch number for a requested case. Case 0 tests for
 * Carrier, and case 1 tests for DeliveryMethod.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.slot.domain.model.SelectionState;

public abstract class SlotAvailabilityMatcher {
    // Branch index of the subtype for the given type; -1 for null, -2 when nothing matches.
    public static int matchAvailability(Object availability, int type) {
        // The type is checked against the bound 3 before anything else, so the check runs even for
        // a null value.
        IndexChecks.checkIndex(type, 3);
        if (availability == null) {
            return -1;
        }
        // A type 0 value that is not a Carrier falls through to the DeliveryMethod test, so a
        // DeliveryMethod with type 0 gives 1. Type 2 passes the bound check but has no branch, so
        // it returns -2.
        if (type != 0) {
            if (type != 1) {
                return -2;
            }
        } else if (availability instanceof SelectionState.Carrier) {
            return 0;
        }
        if (availability instanceof SelectionState.DeliveryMethod) {
            return 1;
        }
        return -2;
    }
}
