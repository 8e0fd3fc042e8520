/*
 * Turns a carrier selector into a branch number for a requested case: 0 for CarrierListSelector, 1
 * for MethodSelector and 2 for MiniDdsSelector.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector;

public abstract class SelectorTypeMatcher {
    // Branch index of the subtype for the given type; -1 for null, -2 when nothing matches.
    public static int matchSelectorType(Object selector, int type) {
        // The bound here is 4, so type 3 passes the check but matches no branch and returns -2.
        IndexChecks.checkIndex(type, 4);
        if (selector == null) {
            return -1;
        }
        methodCheck:
        {
            // The tests cascade. Type 0 tries all three subtypes in order, and type 1 tries
            // MethodSelector and then MiniDdsSelector. For example, a MiniDdsSelector with type 0
            // gives 2.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        return -2;
                    }
                    // Type 2 only checks the last subtype.
                    break methodCheck;
                }
            } else if (selector instanceof CarrierSelector.CarrierListSelector) {
                return 0;
            }
            if (selector instanceof CarrierSelector.MethodSelector) {
                return 1;
            }
        }
        if (selector instanceof CarrierSelector.MiniDdsSelector) {
            return 2;
        }
        return -2;
    }
}
