/*
 * Classifies a slot's start as morning, afternoon or evening using two boundary times from config,
 * and counts the days from the provider's today. getPartOfDay tests morning first and evening
 * second, so afternoon is whatever falls between them.
 */
package com.renmero.mobile.android.feature.slot.analytics;

import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.slot.analytics.SlotTimeClassifier;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

public final class SlotPartOfDayResolver implements SlotTimeClassifier {
    public final TimeProvider clock;
    public final LocalTime eveningStart;
    public final LocalTime morningEnd;

    @javax.inject.Inject

    public SlotPartOfDayResolver(ConfigModel config, TimeProvider clock) {
        this.clock = clock;
        // The boundaries are read once at construction, so this instance does not see later config
        // changes.
        this.morningEnd = config.getMorningEndTime();
        this.eveningStart = config.getEveningStartTime();
    }

    @Override
    public int daysFromToday(ZonedDateTime slotStart) {
        // Compares the slot's date in its own zone with today: a slot tomorrow gives 1, and a past
        // slot gives a negative count.
        return (int) ChronoUnit.DAYS.between(this.clock.today(), slotStart.toLocalDate());
    }

    @Override
    public SlotTimeClassifier.PartOfDay getPartOfDay(ZonedDateTime slotStart) {
        // With boundaries of 12:00 and 17:00, 11:59 is Morning, 12:00 is Afternoon and 17:00 is
        // Evening, so the morning end is exclusive and the evening start inclusive. If
        // eveningStart is earlier than morningEnd, Morning wins because it is tested first.
        return isMorning(slotStart) ? SlotTimeClassifier.PartOfDay.Morning : isAfternoon(slotStart) ? SlotTimeClassifier.PartOfDay.Afternoon : SlotTimeClassifier.PartOfDay.Evening;
    }

    public final boolean isMorning(ZonedDateTime slotStart) {
        return slotStart.toLocalTime().compareTo(this.morningEnd) < 0;
    }

    public final boolean isAfternoon(ZonedDateTime slotStart) {
        return !isMorning(slotStart) && !isEvening(slotStart);
    }

    public final boolean isEvening(ZonedDateTime slotStart) {
        return slotStart.toLocalTime().compareTo(this.eveningStart) >= 0;
    }
}
