/*
 * Adapts SlotBookingViewModel to a callback taking an optional LocalDate; invoke relays the date,
 * null included, through a private helper to onCalendarDialogDismissed without checking it.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel
import java.time.LocalDate

@Suppress("FunctionName", "FunctionNaming")
private class CalendarDialogDismissedRef(private val viewModel: SlotBookingViewModel) : (LocalDate?) -> Unit {
    override operator fun invoke(date: LocalDate?) {
        return sendCalendarDialogDismissed(date)
    }

    private fun sendCalendarDialogDismissed(date: LocalDate?) {
        return viewModel.onCalendarDialogDismissed(date)
    }
}
