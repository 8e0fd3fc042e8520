/*
 * Decides whether a next-available-date suggestion may be offered, and for which date, from slots
 * grouped by date. It walks the dates in ascending order and gathers two facts: whether any slot
 * is booked or ordered, and the earliest date that has a slot which is available and whose time id
 * is in the allowed set.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import com.renmero.mobile.android.feature.slot.domain.model.Slot;
import com.renmero.mobile.android.feature.slot.domain.model.SlotStatusKt;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AvailableDateFinder {
    // Pair of (suggestion allowed, first date with an available matching slot); any booked or ordered slot disallows it.
    public final Pair findFirstAvailableDate(Map slotsByDate, Set availableTimeIds) {
        // An empty map gives (false, null), not (true, null).
        if (slotsByDate.isEmpty()) {
            return new Pair(Boolean.FALSE, null);
        }
        boolean hasOrderedOrBookedSlot = false;
        LocalDate firstAvailableDate = null;
        // Sorting the keys makes the first match the earliest date, whatever order the map
        // iterates in.
        for (LocalDate date : (List<LocalDate>) CollectionsKt.sorted((Iterable) slotsByDate.keySet())) {
            Set slotsForDate = (Set) slotsByDate.get(date);
            // A date whose value is null is skipped, so it can neither block the suggestion nor
            // supply a date.
            if (slotsForDate == null) {
                continue;
            }
            for (Slot.Standard slot : (Set<Slot.Standard>) slotsForDate) {
                if (SlotStatusKt.isBookedOrOrdered(slot)) {
                    hasOrderedOrBookedSlot = true;
                }
                // Only the first match is kept. For example, if day 3 and day 5 both hold a
                // matching available slot, the result is day 3.
                if (firstAvailableDate == null && availableTimeIds.contains(slot.getTimeId()) && SlotStatusKt.isAvailable(slot)) {
                    firstAvailableDate = date;
                }
            }
            // The loop stops early only once both facts are known. Finding a date alone keeps the
            // scan going, because a booked slot on a later date must still be seen.
            if (hasOrderedOrBookedSlot && firstAvailableDate != null) {
                break;
            }
        }
        // With no booked or ordered slot the result is (true, date), and that date is null when no
        // slot matched.
        return hasOrderedOrBookedSlot ? new Pair(Boolean.FALSE, null) : new Pair(Boolean.TRUE, firstAvailableDate);
    }
}
