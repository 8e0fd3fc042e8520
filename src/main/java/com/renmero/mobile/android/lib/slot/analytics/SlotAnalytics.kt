package com.renmero.mobile.android.lib.slot.analytics

import java.time.ZonedDateTime

/**
 * Slot timing as the cutoff analytics report it: the calendar days from today to a slot's start,
 * and the info that goes with it, whose config is the part of the day (from the configured
 * morning/evening boundaries) that the start falls in.
 */
class SlotAnalytics @javax.inject.Inject constructor(private val classifier: SlotTimeClassifier) {

    fun getDaysLeft(slotStart: ZonedDateTime): Int = classifier.daysFromToday(slotStart)

    fun getDaysLeftInfo(slotStart: ZonedDateTime): DaysLeftInfo =
        DaysLeftInfo(classifier.getPartOfDay(slotStart).name)

    data class DaysLeftInfo(val config: String)
}
