package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SlotChoiceMatcher {
    // Branch index of the subtype for the given type; -1 for null, -2 when nothing matches.
    public static int matchChoiceType(Object choice, int type) {
        IndexChecks.checkIndex(type, 3);
        if (choice == null) {
            return -1;
        }
        // Type 0 tries FinishWithBookedSlot and then falls through to ShowConfirmationDialog. Type
        // 1 tries only the latter. Other types return -2.
        if (type != 0) {
            if (type != 1) {
                return -2;
            }
        } else if (choice instanceof BookingResult.FinishWithBookedSlot) {
            return 0;
        }
        if (choice instanceof BookingResult.ShowConfirmationDialog) {
            return 1;
        }
        return -2;
    }
}
