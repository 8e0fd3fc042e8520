/*
 * Converts between the carrier tab mode and the slot display mode in both directions, pairing
 * Methods with DELIVERY_METHOD and Carriers with CARRIER. Any other value reaches si.a() and then
 * null is returned.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import app.core.si;

import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration;
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode;

public final class SlotSectionMapper {
    public static final int defaultIndex = 0;

    public final SlotDisplayMode toSectionType(CarrierMode tabType) {
        switch (tabType) {
            case Methods:
                return SlotDisplayMode.DELIVERY_METHOD;
            case Carriers:
                return SlotDisplayMode.CARRIER;
            default:
                // Callers must be ready for null here if si.a() returns normally.
                si.a();
                return null;
        }
    }

    public final CarrierMode toTabType(SlotConfiguration slotConfiguration) {
        // The mode is read from the configuration, so a null configuration cannot be mapped.
        switch (slotConfiguration.getSlotDisplayMode()) {
            case DELIVERY_METHOD:
                return CarrierMode.Methods;
            case CARRIER:
                return CarrierMode.Carriers;
            default:
                si.a();
                return null;
        }
    }
}
