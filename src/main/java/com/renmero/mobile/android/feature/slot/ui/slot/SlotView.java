/*
 * Callbacks for slot display: a batch of newly shown slots, and one selected slot with its count
 * of available slots; a static helper fills omitted trailing arguments with null.
 */
package com.renmero.mobile.android.feature.slot.ui.slot;

import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;


public interface SlotView {
    
    void onNewSlotsDisplayed(
            List divisionsWithActiveTabSlots,
            List allActiveSlots,
            LocalDate selectedDate,
            UUID trackingId,
            String deliveryMethodSelectorLabel);
    
    void onSlotSelected(SlotImpressionData slotImpressionData, Integer totalAvailableSlots);

    static void onNewSlotsDisplayedDefault(
            SlotView slotView,
            List divisionsWithActiveTabSlots,
            List allActiveSlots,
            LocalDate date,
            UUID identifier,
            String label,
            int vbit,
            Object dc)
    {
        // A non-null last argument always throws. Bits 2, 4, 8 and 16 null out the second through
        // fifth arguments and bit 1 is never checked, so vbit 6 passes null for allActiveSlots and
        // date but keeps the rest.
        if(dc == null) {
            slotView.onNewSlotsDisplayed(
                    divisionsWithActiveTabSlots,
                    (vbit & 2) != 0 ? null : allActiveSlots,
                    (vbit & 4) != 0 ? null : date,
                    (vbit & 8) != 0 ? null : identifier,
                    (vbit & 16) != 0 ? null : label
            );
        } else {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, " +
                    "function: onNewSlotsDisplayed"
            );
        }
    }
}
