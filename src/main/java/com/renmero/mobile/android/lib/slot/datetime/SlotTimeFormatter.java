/*
 * Formats slot times as PrefixedCharSequence values from a minute count, a slot date-time option,
 * or a start-to-end LocalTime range.
 */
package com.renmero.mobile.android.lib.slot.datetime;

import com.renmero.mobile.android.core.util.PrefixedCharSequence;

import java.time.LocalTime;

public interface SlotTimeFormatter {
    PrefixedCharSequence formatMinutes(int minutes);

    PrefixedCharSequence formatSlotDisplay(SlotDateTimeOption slotDateTimeOption);

    PrefixedCharSequence formatTimeRange(LocalTime start, LocalTime end);
}
