/*
 * Maps a SlotsAdvisingReason value to its subtype's position in the order OtherReason 0,
 * SlotsAdvising 1, SlotsConfiguration 2, testing only positions at or after startIndex. Example:
 * SlotsAdvising gives 1 from start 0 or 1, but -2 from start 2.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.SlotsAdvisingReason;

public abstract class CarrierStateIndexMapper {
    // Index of the first matching subtype at or after startIndex; -1 for null, -2 for no match.
    public static int indexOf(Object value, int startIndex) {
        // checkIndex runs before the null test, so startIndex passes through it even for a null
        // value.
        IndexChecks.checkIndex(startIndex, 4);
        if (value == null) {
            return -1;
        }
        switch (startIndex) {
            case 0:
                if (value instanceof SlotsAdvisingReason.OtherReason) {
                    return 0;
                }
                if (value instanceof SlotsAdvisingReason.SlotsAdvising) {
                    return 1;
                }
                return value instanceof SlotsAdvisingReason.SlotsConfiguration ? 2 : -2;
            case 1:
                if (value instanceof SlotsAdvisingReason.SlotsAdvising) {
                    return 1;
                }
                return value instanceof SlotsAdvisingReason.SlotsConfiguration ? 2 : -2;
            case 2:
                return value instanceof SlotsAdvisingReason.SlotsConfiguration ? 2 : -2;
            default:
                return -2;
        }
    }
}
