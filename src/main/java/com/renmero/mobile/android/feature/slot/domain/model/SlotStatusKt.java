/*
 * Status predicates over a slot's attribute set. Each single check tests whether one SlotAttribute
 * is present, and the combined checks OR those results together.
 */
package com.renmero.mobile.android.feature.slot.domain.model;

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute;

public final class SlotStatusKt {
    public static final boolean isAvailable(Slot slot) {
        return slot.getAttributes().contains(SlotAttribute.Available);
    }

    public static final boolean isBooked(Slot slot) {
        return slot.getAttributes().contains(SlotAttribute.Booked);
    }

    public static final boolean isBookedAvailableOrOrdered(Slot slot) {
        // Short-circuits in the order Booked, Available, Ordered; a slot with none of the three
        // gives false.
        return isBooked(slot) || isAvailable(slot) || isOrdered(slot);
    }

    public static final boolean isBookedOrOrdered(Slot slot) {
        return isBooked(slot) || isOrdered(slot);
    }

    public static final boolean isGreen(Slot slot) {
        return slot.getAttributes().contains(SlotAttribute.Green);
    }

    public static final boolean isOrdered(Slot slot) {
        return slot.getAttributes().contains(SlotAttribute.Ordered);
    }
}
