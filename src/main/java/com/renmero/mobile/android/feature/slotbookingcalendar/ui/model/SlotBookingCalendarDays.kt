package com.renmero.mobile.android.feature.slotbookingcalendar.ui.model

import org.joda.time.LocalDate

/**
 * What the slot booking calendar shows: the days from [minDate] to [maxDate] can be picked but for [disabledDays],
 * and it opens on [currentDate]. The dates are null when the slot grid lists no day; [hasAvailableDays] is false when
 * no listed day has a slot that can be booked.
 */
data class SlotBookingCalendarDays(
    val currentDate: LocalDate?,
    val minDate: LocalDate?,
    val maxDate: LocalDate?,
    val disabledDays: List<LocalDate>,
    val hasAvailableDays: Boolean,
)
