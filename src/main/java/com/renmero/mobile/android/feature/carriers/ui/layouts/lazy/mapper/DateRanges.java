/*
 * Expands an inclusive pair of dates into a list of every calendar day between them. It steps one
 * day at a time through a lazy Kotlin sequence and stops after the end date.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import app.core.tk;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class DateRanges {
    public static final int ZERO = 0;

    @NotNull
    public final List<LocalDate> datesBetween(@NotNull LocalDate start, @NotNull LocalDate endInclusive) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endInclusive, "endInclusive");

        if (endInclusive.compareTo(start) < 0) {
            tk.a("End date must not be before start date");
            return null;
        }

        // The sequence has no end of its own and takeWhile below is what stops it, so a three-day
        // span yields start, start+1 and start+2, and equal dates yield one element.
        Sequence<LocalDate> days = SequencesKt.generateSequence(start, DateRanges::nextDay);

        Sequence<LocalDate> upToEnd = SequencesKt.takeWhile(
            days, dt -> isOnOrBefore(endInclusive, dt));

        return SequencesKt.toList(upToEnd);
    }

    public static LocalDate nextDay(LocalDate dt) {
        Intrinsics.checkNotNullParameter(dt, "<this>");
        return dt.plusDays(1L);
    }

    /**
     * Returns true when the second argument is not after the first; datesBetween passes the end
     * date first and each candidate day second.
     */
    public static boolean isOnOrBefore(LocalDate date, LocalDate endInclusiveLocalDate) {
        Intrinsics.checkNotNullParameter(endInclusiveLocalDate, "<this>");
        return endInclusiveLocalDate.compareTo(date) <= 0;
    }
}
