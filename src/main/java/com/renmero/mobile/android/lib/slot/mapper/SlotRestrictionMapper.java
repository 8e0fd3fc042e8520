/*
 * Synchronous contract rendering an AvailableSlot's restriction as display text.
 */
package com.renmero.mobile.android.lib.slot.mapper;

import com.renmero.mobile.android.lib.slot.domain.model.AvailableSlot;

public interface SlotRestrictionMapper {
    CharSequence formatSlotRestriction(AvailableSlot availableSlot);
}
