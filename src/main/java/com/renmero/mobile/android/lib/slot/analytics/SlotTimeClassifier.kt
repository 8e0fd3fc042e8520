package com.renmero.mobile.android.lib.slot.analytics

import java.time.ZonedDateTime

/**
 * Classifies a slot's start for analytics: how many calendar days away it is, and which part of
 * the day it falls in (SlotPartOfDayResolver implements it from the configured boundaries).
 */
interface SlotTimeClassifier {
    fun daysFromToday(slotStart: ZonedDateTime): Int

    fun getPartOfDay(slotStart: ZonedDateTime): PartOfDay

    enum class PartOfDay {
        Morning,
        Afternoon,
        Evening,
    }
}
