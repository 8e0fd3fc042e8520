/*
 * Turns a slot layout object into a branch number for a requested case. Case 0 tests for Grid, and
 * case 1 tests for Simple.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout;

public abstract class SlotOptionMatcher {
    // Branch index of the subtype for the given type; -1 for null, -2 when nothing matches.
    public static int matchOption(Object option, int type) {
        // The type is checked against the bound 3 before the null test, so a null option is still
        // subject to the check.
        IndexChecks.checkIndex(type, 3);
        if (option == null) {
            return -1;
        }
        // A type 0 value that is not a Grid falls through to the Simple test, so a Simple with
        // type 0 gives 1. Type 2 returns -2.
        if (type != 0) {
            if (type != 1) {
                return -2;
            }
        } else if (option instanceof SlotLayout.Grid) {
            return 0;
        }
        if (option instanceof SlotLayout.Simple) {
            return 1;
        }
        return -2;
    }
}
