/*
 * Read-only helpers over a Slot: three of them test its attribute set for the Available, Booked or
 * Repriceable flag, and getDeliveryType maps the slot's subtype to a SlotType through
 * SlotTypeResolver.
 */
package com.renmero.mobile.android.lib.slot.domain.model;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute;
import com.renmero.mobile.android.core.common.domain.model.SlotType;

public abstract class SlotAvailabilityKt {
    public static final boolean isAvailable(Slot slot) {
        return slot.getAttributes().contains(SlotAttribute.Available);
    }

    public static final boolean isBooked(Slot slot) {
        return slot.getAttributes().contains(SlotAttribute.Booked);
    }

    public static final boolean isRepriceable(Slot slot) {
        return slot.getAttributes().contains(SlotAttribute.Repriceable);
    }

    public static final SlotType getDeliveryType(Slot slot) {
        // Passing 0 makes the resolver check OnDemandSlot first, giving 0; otherwise a
        // StandardSlot gives 1, a null slot -1 and anything else -2.
        int resolveSlotType = SlotTypeResolver.resolveSlotType(slot, 0);
        if (resolveSlotType == 0) {
            return SlotType.ON_DEMAND;
        }
        // Both -1 and -2 reach the si.a() call, and if that call returns, null is returned.
        if (resolveSlotType != 1) {
            si.a();
            return null;
        }
        return SlotType.STANDARD;
    }
}
