/*
 * Lists the reasons for advising on slots, each with a Screen as resource: FetchingSlots for a
 * chosen date, Generic for configuration, or one the caller supplies.
 */
package com.renmero.mobile.android.feature.carriers.ui

import java.time.LocalDate

internal sealed class SlotsAdvisingReason {
    data class SlotsAdvising(val selectedDate: LocalDate) : SlotsAdvisingReason() {
        val resource: Screen = Screen.FetchingSlots
    }

    data class OtherReason(val resource: Screen) : SlotsAdvisingReason()

    data object SlotsConfiguration : SlotsAdvisingReason() {
        val resource: Screen = Screen.Generic
    }
}
