/*
 * Lays out the whole span of a set of slot periods as a grid of days. It finds the earliest start
 * and the latest end, lists every day between them through DateRanges, pads the tail so the days
 * fill complete rows, and chunks them into rows keyed by row number. Each day carries two texts,
 * formatted at its start of day in the zone from the TimeProvider. A separate helper formats a
 * date as a short month text in the JVM default zone.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import app.core.g90;

import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.carriers.ui.mapper.ColumnDay;
import com.renmero.mobile.android.feature.carriers.util.DateFormatter;
import com.renmero.mobile.android.feature.slot.domain.model.SlotPeriod;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SlotCalendarMapper {
    /**
     * ORing in DateRanges.ZERO adds no bits, so the value comes from the other two constants.
     */
    public static final int FLAGS = DateFormatter.DEFAULT_VALUE | DateTimeFormatter2.STABILITY | DateRanges.ZERO;

    public final DateRanges dateRanges;
    public final DateTimeFormatter2 dateFormatter;
    public final DateFormatter timeFormatter;
    public final TimeProvider zoneProvider;

    public SlotCalendarMapper(
        @NotNull DateRanges dateRanges,
        @NotNull DateTimeFormatter2 dateFormatter,
        @NotNull DateFormatter timeFormatter,
        @NotNull TimeProvider zoneProvider
    ) {
        Intrinsics.checkNotNullParameter(dateRanges, "dateRanges");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        Intrinsics.checkNotNullParameter(timeFormatter, "timeFormatter");
        Intrinsics.checkNotNullParameter(zoneProvider, "zoneProvider");
        this.dateRanges = dateRanges;
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
        this.zoneProvider = zoneProvider;
    }

    /**
     * columns must be positive: zero makes the padding modulo throw ArithmeticException, and
     * chunked rejects sizes that are not positive.
     */
    @NotNull
    public final Map<Integer, List<ColumnDay>> groupSlotsIntoRows(
        int columns,
        @NotNull List<SlotPeriod> periods
    ) {
        Intrinsics.checkNotNullParameter(periods, "periods");
        // An empty period list gives an empty map with no rows.
        if (((Collection<?>) (periods)).isEmpty()) return MapsKt.emptyMap();

        // Earliest start of all periods
        Iterator<SlotPeriod> startIterator = periods.iterator();
        if (!startIterator.hasNext()) {
            g90.a();
            return null;
        }
        SlotPeriod earliest = startIterator.next();
        if (startIterator.hasNext()) {
            LocalDate earliestStart = earliest.getStart();
            do {
                SlotPeriod candidate = startIterator.next();
                LocalDate candidateStart = candidate.getStart();
                // The strict comparison keeps the first period on ties; only its start date is
                // used afterwards, so which tied period wins does not change the result.
                if (earliestStart.compareTo(candidateStart) > 0) {
                    earliest = candidate;
                    earliestStart = candidateStart;
                }
            } while (startIterator.hasNext());
        }
        LocalDate start = earliest.getStart();

        // Latest end of all periods
        Iterator<SlotPeriod> endIterator = periods.iterator();
        if (!endIterator.hasNext()) {
            g90.a();
            return null;
        }
        SlotPeriod latest = endIterator.next();
        if (endIterator.hasNext()) {
            LocalDate latestEnd = latest.getEnd();
            do {
                SlotPeriod candidate = endIterator.next();
                LocalDate candidateEnd = candidate.getEnd();
                // Same scan for the latest end; gaps between periods are not skipped, since every
                // day from start to end is listed below.
                if (latestEnd.compareTo(candidateEnd) < 0) {
                    latest = candidate;
                    latestEnd = candidateEnd;
                }
            } while (endIterator.hasNext());
        }
        LocalDate end = latest.getEnd();

        List<LocalDate> allDates = dateRanges.datesBetween(start, end);
        List<LocalDate> mutable = CollectionsKt.toMutableList(allDates);

        // Pad with the following days so the last row is full
        int missing = (columns - (mutable.size() % columns)) % columns;
        if (missing > 0) {
            int i = 0;
            while (i < missing) {
                // The pre-increment makes padding start at end+1, so no day is repeated.
                mutable.add(end.plusDays(++i));
            }
        }

        int totalDays = ((List<?>) (mutable)).size();
        List<ColumnDay> rowModels = new ArrayList<ColumnDay>(totalDays);
        for (LocalDate day : mutable) {
            // Start of day is taken in the provider's zone, so both texts describe the same
            // instant for that date.
            ZonedDateTime time = day.atStartOfDay(this.zoneProvider.systemZone());
            rowModels.add(
                new ColumnDay(
                    day,
                    timeFormatter.format(time),
                    dateFormatter.formatDateTime(time, DateTimeFormatter2.FormatStyle.FUTURE_LONG, DateTimeFormatter2.TimeMode.ABSOLUTE, DateTimeFormatter2.RelativeOption.DEVICE)
                )
            );
        }

        // Every chunk holds exactly columns days because of the padding above.
        Iterable<List<ColumnDay>> rows = CollectionsKt.chunked(rowModels, columns);

        Collection indexed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        int rowIndex = 0;
        for (List<ColumnDay> row : rows) {
            int nextIndex = rowIndex + 1;
            // rowIndex only goes negative after int overflow, which throwIndexOverflow reports.
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            indexed.add(kotlin.TuplesKt.to(rowIndex, row));
            rowIndex = nextIndex;
        }

        // Row numbers 0..n-1 become the keys, in row order.
        return MapsKt.toMap(indexed);
    }

    /**
     * Uses ZoneId.systemDefault() rather than the TimeProvider zone used for the grid.
     */
    @NotNull
    public final String formatMonthShort(@NotNull LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        ZonedDateTime time = date.atStartOfDay(ZoneId.systemDefault());
        return dateFormatter.formatDateTime(time, DateTimeFormatter2.FormatStyle.MONTH_SHORT, DateTimeFormatter2.TimeMode.ABSOLUTE, DateTimeFormatter2.RelativeOption.DEVICE);
    }
}
