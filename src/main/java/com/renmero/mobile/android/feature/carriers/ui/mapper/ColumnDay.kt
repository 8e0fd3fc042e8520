/*
 * Identifies a day column by its date, with written and spoken labels.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import java.time.LocalDate
import java.time.ZoneId

data class ColumnDay(
    val day: LocalDate,
    val id: String,
    val written: String,
    val pronounced: String,
) {
    /**
     * Derives id from the epoch milliseconds at the day's start in the device's default zone; in
     * UTC the day after the epoch gives "86400000".
     */
    constructor(date: LocalDate, written: String, pronounced: String) : this(
        date,
        date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli().toString(),
        written,
        pronounced,
    )
}
