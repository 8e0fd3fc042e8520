/*
 * Holds one fixed, ordered list of time-of-day bands, Morning, Afternoon and Evening, which is
 * built once and returned by a static getter.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TimeOfDayBands {
    public static final List<TimeOfDay> timeOfDayBands = CollectionsKt.listOf(new TimeOfDay[]{TimeOfDay.Morning, TimeOfDay.Afternoon, TimeOfDay.Evening});

    public static final List<TimeOfDay> getTimeOfDayBands() {
        return timeOfDayBands;
    }
}
