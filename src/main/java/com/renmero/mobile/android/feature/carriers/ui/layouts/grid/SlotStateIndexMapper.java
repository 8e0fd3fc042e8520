/*
 * Maps a CarrierGridEvent value to its subtype's position in the order SlotClicked 0,
 * StandardSlotDisplayed 1, PageScrolling 2, TooltipTriggerFilled 3, testing only positions at or
 * after startIndex. Example: PageScrolling gives 2 from any start up to 2, but -2 from start 3. A
 * TooltipTriggerFilled gives 3 from every start from 0 to 3.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SlotStateIndexMapper {
    // Index of the first matching subtype at or after startIndex; -1 for null, -2 for no match.
    public static int indexOf(Object value, int startIndex) {
        // The bound given to checkIndex is 5 here, against 4 in the three-subtype mappers.
        IndexChecks.checkIndex(startIndex, 5);
        if (value == null) {
            return -1;
        }
        switch (startIndex) {
            case 0:
                if (value instanceof CarrierGridEvent.SlotClicked) {
                    return 0;
                }
                if (value instanceof CarrierGridEvent.StandardSlotDisplayed) {
                    return 1;
                }
                if (value instanceof CarrierGridEvent.PageScrolling) {
                    return 2;
                }
                return value instanceof CarrierGridEvent.TooltipTriggerFilled ? 3 : -2;
            case 1:
                if (value instanceof CarrierGridEvent.StandardSlotDisplayed) {
                    return 1;
                }
                if (value instanceof CarrierGridEvent.PageScrolling) {
                    return 2;
                }
                return value instanceof CarrierGridEvent.TooltipTriggerFilled ? 3 : -2;
            case 2:
                if (value instanceof CarrierGridEvent.PageScrolling) {
                    return 2;
                }
                return value instanceof CarrierGridEvent.TooltipTriggerFilled ? 3 : -2;
            case 3:
                return value instanceof CarrierGridEvent.TooltipTriggerFilled ? 3 : -2;
            default:
                return -2;
        }
    }
}
