/*
 * Builds the generic-path date and time labels for slots from a start and an end ZonedDateTime.
 * Each method first decides which date format kinds to use, dropping the year or month when start
 * and end share them. It then gets the date parts from rangeLabeler and the clock times from
 * dayComparator. When ZoneUtils reports that the start is not in the same zone, it also gets a
 * zone label from timeRangeFormatter. labelComposer then joins the pieces.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import com.renmero.mobile.android.core.util.DateTimeUtils;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.time.TimeProvider;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import javax.inject.Inject;

public final class SlotDateTimeLabeler {
    /**
     * Bitwise OR of the collaborators' constants, which SlotDateTimeFormatter.REQUIRED_MASK folds
     * in.
     */
    public static final int REQUIRED_MASK = LabelComposer.STABILITY | SlotTimeRangeFormatter.DEFAULT_LIMIT
            | TimeRangeFormatter.$stable | SlotDateFormatter.$stable;

    public final TimeRangeFormatter dayComparator;
    public final SlotTimeRangeFormatter timeRangeFormatter;
    public final LabelComposer labelComposer;
    public final SlotDateFormatter rangeLabeler;
    public final TimeProvider timeFormatter;

    @Inject
    public SlotDateTimeLabeler(final TimeProvider timeFormatter,
                               final SlotDateFormatter rangeLabeler,
                               final TimeRangeFormatter dayComparator,
                               final SlotTimeRangeFormatter timeRangeFormatter,
                               final LabelComposer labelComposer) {
        this.timeFormatter = timeFormatter;
        this.rangeLabeler = rangeLabeler;
        this.dayComparator = dayComparator;
        this.timeRangeFormatter = timeRangeFormatter;
        this.labelComposer = labelComposer;
    }

    public final PrefixedCharSequence formatRange(final ZonedDateTime start,
                                                final ZonedDateTime end,
                                                boolean sameDayStyle) {
        final boolean isSameZone = ZoneUtils.INSTANCE.isSameZone(this.timeFormatter, start);
        // The boolean passed to rangeLabeler is true only for a same-zone start outside
        // sameDayStyle; sameDayStyle also switches the kind from Standard to Past.
        final PrefixedCharSequence date = this.rangeLabeler.formatDateTimeRange(
            start, isSameZone && !sameDayStyle, sameDayStyle ? DateFormatKind.Past : DateFormatKind.Standard);
        // The zone label is null when the zone matches, so composeDateTime then receives no zone
        // part.
        return this.labelComposer.composeDateTime(date,
            this.dayComparator.formatTimeRange(start.toLocalTime(), end.toLocalTime()),
            isSameZone ? null : this.timeRangeFormatter.formatRange(start));
    }

    public final PrefixedCharSequence formatDetailedRange(final ZonedDateTime start,
                                                        final ZonedDateTime end,
                                                        boolean sameDayStyle) {
        final boolean isSameZone = ZoneUtils.INSTANCE.isSameZone(this.timeFormatter, start);
        final boolean useDateTime = isSameZone && !sameDayStyle;
        // Only the start date uses the shortened kind, while the end date keeps the full kind: 3
        // to 5 May of one year, not sameDayStyle, gives WithoutMonth for the start and Standard
        // for the end.
        final DateFormatKind displayStyle = this.resolveDisplayStyle(start, end, sameDayStyle);
        final DateFormatKind pastMode = sameDayStyle ? DateFormatKind.Past : DateFormatKind.Standard;
        return this.labelComposer.composeDateTimeRange(
            this.rangeLabeler.formatDateTimeRange(start, useDateTime, displayStyle),
            this.dayComparator.formatTime(start),
            this.rangeLabeler.formatDateTimeRange(end, useDateTime, pastMode),
            this.dayComparator.formatTime(end),
            isSameZone ? null : this.timeRangeFormatter.formatRange(start));
    }

    public final PrefixedCharSequence formatSingle(final ZonedDateTime time,
                                                final DateFormatKind style) {
        return this.rangeLabeler.formatDateTimeRange(time, false, style);
    }

    public final PrefixedCharSequence formatWithOrdering(final ZonedDateTime start,
                                                    final ZonedDateTime end) {
        // A same-day range collapses to one Past date of the start. Otherwise the start may drop
        // its month or year as resolvePastStyle decides, and the end stays Past.
        if (DateTimeUtils.instance.isSameDay(start, end)) {
            return this.formatSingle(start, DateFormatKind.Past);
        } else {
            return this.labelComposer.composeDateRange(
                this.formatSingle(start, this.resolvePastStyle(start, end)),
                this.formatSingle(end, DateFormatKind.Past));
        }
    }

    public final PrefixedCharSequence formatTimes(final LocalTime start,
                                                final LocalTime end) {
        return this.labelComposer.composeTimeRange(this.dayComparator.formatTimeRange(start, end));
    }

    /**
     * Month equality alone is not enough: January 2023 and January 2024 fail the year check and
     * count as different months.
     */
    public final boolean isSameMonth(final ZonedDateTime start, final ZonedDateTime end) {
        return DateTimeUtils.instance.isSameYear(start,
            end) && start.getMonth() == end.getMonth();
    }

    /**
     * pastMode can drop only the year and non-past only the month, so a non-past range within one
     * year but across months gets Standard, not a year-less kind.
     */
    public final DateFormatKind resolveDisplayStyle(final ZonedDateTime start,
                                                    final ZonedDateTime end, boolean pastMode) {
        if (pastMode) {
            return DateTimeUtils.instance.isSameYear(start,
                end) ? DateFormatKind.PastWithoutYear : DateFormatKind.Past;
        } else {
            return this.isSameMonth(start, end) ? DateFormatKind.WithoutMonth
                                                : DateFormatKind.Standard;
        }
    }

    /**
     * The narrowest match is checked first: same month gives PastWithoutMonth, else same year
     * gives PastWithoutYear, else Past; for example, 28 Dec 2023 to 2 Jan 2024 gives Past.
     */
    public final DateFormatKind resolvePastStyle(final ZonedDateTime start,
                                                final ZonedDateTime end) {
        if (this.isSameMonth(start, end)) {
            return DateFormatKind.PastWithoutMonth;
        } else {
            return DateTimeUtils.instance.isSameYear(start,
                end) ? DateFormatKind.PastWithoutYear : DateFormatKind.Past;
        }
    }

}
