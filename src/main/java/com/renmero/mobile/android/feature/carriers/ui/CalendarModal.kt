package com.renmero.mobile.android.feature.carriers.ui

import java.time.LocalDate

/**
 * What the slot calendar lets the customer pick: the bookable dates, their years, and the range
 * of years the calendar shows.
 */
data class CalendarModal(
    val selectableDates: Set<LocalDate>,
    val selectableYears: Set<Int>,
    val yearRange: IntRange,
)
