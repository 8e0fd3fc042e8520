package com.renmero.mobile.android.feature.slot.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SlotUiActionMapper {

    /**
     * Returns the index of the first case, starting at {@code restartIndex}, that {@code obj} matches:
     * -1 for null, -2 when no case matches.
     */
    public static int typeSwitch(Object obj, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 4);
        if (obj == null) {
            return -1;
        }
        // From 0 all three types are tested in order, and from 1 OtherCheckoutGroupChanged is
        // skipped. From 2 only Confirmed is tested, by the check after the switch, so any
        // unmatched value gives -2.
        switch (restartIndex) {
            case 0:
                if (obj instanceof BookSlotOutcome.OtherCheckoutGroupChanged) {
                    return 0;
                }
                // falls through
            case 1:
                if (obj instanceof BookSlotOutcome.OrderChangesRequired) {
                    return 1;
                }
                break;
            case 2:
                break;
            default:
                return -2;
        }
        return obj instanceof BookSlotOutcome.Confirmed ? 2 : -2;
    }
}
