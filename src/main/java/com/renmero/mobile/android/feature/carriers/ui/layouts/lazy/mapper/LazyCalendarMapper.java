/*
 * Turns slot periods, plus the slots held for each date, into a calendar model of the bookable
 * dates, the set of years they fall in and the range from the earliest to the latest such year.
 * Each period is expanded day by day through DateRanges. A seasonal period adds a date only when
 * one of that date's slots is available, while a non-seasonal period adds every day that no
 * seasonal period covers.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import com.renmero.mobile.android.feature.carriers.ui.CalendarModal;
import com.renmero.mobile.android.feature.slot.domain.model.Slot;
import com.renmero.mobile.android.feature.slot.domain.model.SlotPeriod;
import com.renmero.mobile.android.feature.slot.domain.model.SlotStatusKt;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class LazyCalendarMapper {
    public static final int DEFAULT_START = DateRanges.ZERO;

    public final DateRanges dateRanges;

    public LazyCalendarMapper(DateRanges dateRanges) {
        Intrinsics.checkNotNullParameter(dateRanges, "dateRanges");
        this.dateRanges = dateRanges;
    }

    @NotNull
    public final CalendarModal toCalendarModel(@NotNull List<SlotPeriod> periods,
                                               @NotNull Map<LocalDate, ? extends Set<Slot.Standard>> slotsByDate) {
        Intrinsics.checkNotNullParameter(periods, "periods");
        Intrinsics.checkNotNullParameter(slotsByDate, "slotsByDate");

        // No periods gives an empty model with a 0..0 year range.
        if (periods.isEmpty()) {
            return new CalendarModal(SetsKt.emptySet(), SetsKt.emptySet(), new IntRange(0, 0));
        }

        // Linked sets keep insertion order and drop the duplicates that overlapping periods
        // produce.
        Set<LocalDate> bookableDates = new LinkedHashSet<LocalDate>();
        Set<LocalDate> bookableNonSeasonalDates = new LinkedHashSet<LocalDate>();
        // Every day of every seasonal period goes in here, whether or not it has an available
        // slot.
        Set<LocalDate> allNonBookableDates = new LinkedHashSet<LocalDate>();

        for (SlotPeriod period : periods) {
            List<LocalDate> dates = dateRanges.datesBetween(period.getStart(), period.getEnd());

            if (period.isSeasonal()) {
                for (LocalDate date : dates) {
                    allNonBookableDates.add(date);

                    Set<Slot.Standard> slotsForDate = slotsByDate.get(date);
                    if (slotsForDate != null) {
                        // One available slot is enough to make the date bookable, so the loop
                        // stops at the first one.
                        for (Slot.Standard slot : slotsForDate) {
                            if (SlotStatusKt.isAvailable(slot)) {
                                bookableDates.add(date);
                                break;
                            }
                        }
                    }
                }
            } else {
                bookableNonSeasonalDates.addAll(dates);
            }
        }

        // Seasonal days override non-seasonal ones. Take non-seasonal days 1 to 3 and a seasonal
        // period on days 3 to 4 whose only available slot is on day 4: the result is days 4, 1 and
        // 2, in that order, because day 3 is subtracted and the seasonal set comes first.
        Set<LocalDate> allBookableDates = SetsKt.plus(bookableDates, SetsKt.minus(bookableNonSeasonalDates, allNonBookableDates));

        // Returning here also keeps minOrThrow and maxOrThrow below from throwing on an empty set.
        if (allBookableDates.isEmpty()) {
            return new CalendarModal(SetsKt.emptySet(), SetsKt.emptySet(), new IntRange(0, 0));
        }

        Iterable<LocalDate> bookableDatesIter = allBookableDates;
        Collection<Integer> bookableYearsCollection = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(bookableDatesIter, 10));
        for (LocalDate bookableDate : bookableDatesIter) {
            bookableYearsCollection.add(bookableDate.getYear());
        }
        Set<Integer> bookableYears = CollectionsKt.toSet(bookableYearsCollection);

        Iterable<Integer> bookableYearsIter = bookableYears;
        int minYear = ((Number) CollectionsKt.minOrThrow(bookableYearsIter)).intValue();
        int maxYear = ((Number) CollectionsKt.maxOrThrow(bookableYearsIter)).intValue();

        return new CalendarModal(allBookableDates, bookableYears, new IntRange(minYear, maxYear));
    }
}
