/*
 * Adapts a CalendarModal to Material3's SelectableDates, so the date picker allows only the years
 * and days that the model lists.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.Instant
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class CalendarSelectableDates(
    private val calendar: CalendarModal,
) : SelectableDates {

    override fun isSelectableYear(year: Int): Boolean = calendar.selectableYears.contains(year)

    /**
     * The picker passes UTC-midnight millis, so converting at UTC yields the day shown.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = calendar.selectableDates.contains(
        Instant.ofEpochMilli(utcTimeMillis).atOffset(ZoneOffset.UTC).toLocalDate(),
    )
}
