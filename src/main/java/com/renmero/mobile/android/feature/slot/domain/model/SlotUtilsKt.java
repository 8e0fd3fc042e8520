/*
 * Slot helpers: one scans a map of standard-slot sets for any green slot, the other copies a slot
 * period into the library's seasonal period type.
 */
package com.renmero.mobile.android.feature.slot.domain.model;

import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriod;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SlotUtilsKt {
    public static final boolean hasGreenSlot(Map<?, ? extends Set<Slot.Standard>> map) {
        Iterable<? extends Set<Slot.Standard>> values = map.values();
        // Empty collections are skipped without iterating. The first green slot found returns true
        // at once, so an empty map or only empty sets gives false.
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            for (Set<Slot.Standard> set : values) {
                if (!(set instanceof Collection) || !((Collection) set).isEmpty()) {
                    for (Slot.Standard standard : set) {
                        if (SlotStatusKt.isGreen(standard)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static final SeasonalSlotPeriod toLibrarySlot(SlotPeriod slotPeriod) {
        // Copies id, start, end and content into the library constructor in that order.
        return new SeasonalSlotPeriod(slotPeriod.getId(), slotPeriod.getStart(), slotPeriod.getEnd(), slotPeriod.getContent());
    }
}
