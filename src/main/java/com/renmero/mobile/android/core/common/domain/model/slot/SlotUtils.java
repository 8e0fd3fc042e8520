/*
 * Helpers that read CarrierInfo for slot display.
 */
package com.renmero.mobile.android.core.common.domain.model.slot;

import com.renmero.mobile.android.core.common.data.dto.SlotDisplayType;

public abstract class SlotUtils {
    public static final boolean isNotGrid(CarrierInfo carrierInfo) {
        // A null carrier returns false, so null does not count as non-grid.
        return carrierInfo != null && carrierInfo.getSlotBookingType() != SlotDisplayType.GRID;
    }

    public static final String slotLabel(CarrierInfo carrierInfo, boolean darkMode) {
        // In dark mode the dark icon URL is used when present, otherwise the regular icon URL.
        // Outside dark mode the regular URL is always used.
        return darkMode ? carrierInfo.getDarkIconUrl() == null ? carrierInfo.getIconUrl() : carrierInfo.getDarkIconUrl() : carrierInfo.getIconUrl();
    }
}
