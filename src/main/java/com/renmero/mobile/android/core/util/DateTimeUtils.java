/*
 * Parses and formats java.time values with a fixed set of ISO-8601 and RFC 1123 formatters, all
 * held in static fields and reached through the singleton instance. The parsers throw
 * DateTimeParseException on text that does not match. The day, month and year checks compare each
 * value's own local date, with no zone conversion between the two values.
 */
package com.renmero.mobile.android.core.util;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;

public final class DateTimeUtils {
    public static final DateTimeUtils instance = new DateTimeUtils();
    /**
     * Accepts an ISO local date-time followed by an optional offset written +HH:MM or +HHMM, with
     * Z for zero. OffsetDateTime.parse still needs an offset, so text with none fails.
     */
    public static final DateTimeFormatter isoOffsetFormatter = new DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME).optionalStart().appendOffset("+HH:MM", "Z").optionalEnd().optionalStart().appendOffset("+HHMM", "Z").optionalEnd().toFormatter();
    public static final DateTimeFormatter isoDateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME;
    /**
     * The Z is literal text: the fields are printed in the value's own offset without conversion.
     */
    public static final DateTimeFormatter utcFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    public static final DateTimeFormatter millisFormatter;

    static {
        // Three x letters print the offset as +HH:MM and print a zero offset as +00:00, never as
        // Z.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
        millisFormatter = ofPattern;
    }

    public final OffsetDateTime parseOffsetDateTime(String str) {
        return OffsetDateTime.parse(str, isoOffsetFormatter);
    }

    public final ZonedDateTime parseZonedDateTime(String str) {
        return ZonedDateTime.parse(str, DateTimeFormatter.ISO_ZONED_DATE_TIME);
    }

    public final OffsetDateTime parseRfc1123(String str) {
        return OffsetDateTime.parse(str, DateTimeFormatter.RFC_1123_DATE_TIME);
    }

    public final boolean isSameDay(ZonedDateTime zonedDateTime, ZonedDateTime zonedDateTime2) {
        return zonedDateTime.toLocalDate().isEqual(zonedDateTime2.toLocalDate());
    }

    public final boolean isSameMonth(ZonedDateTime zonedDateTime, ZonedDateTime zonedDateTime2) {
        return zonedDateTime.toLocalDate().getMonthValue() == zonedDateTime2.toLocalDate().getMonthValue();
    }

    public final boolean isSameYear(ZonedDateTime zonedDateTime, ZonedDateTime zonedDateTime2) {
        return zonedDateTime.toLocalDate().getYear() == zonedDateTime2.toLocalDate().getYear();
    }

    public final String formatIsoDateTime(OffsetDateTime offsetDateTime) {
        return isoDateTimeFormatter.format(offsetDateTime);
    }

    /**
     * When bit 2 of the mask is set, the unit falls back to seconds.
     */
    public static String truncate$default(DateTimeUtils dateTimeUtils, OffsetDateTime offsetDateTime, ChronoUnit chronoUnit, int i, Object obj) {
        if ((i & 2) != 0) {
            chronoUnit = ChronoUnit.SECONDS;
        }
        return dateTimeUtils.truncate(offsetDateTime, chronoUnit);
    }

    /**
     * Works on the UTC instant, so 12:30:45.678 at +02:00 truncated to seconds yields text ending
     * T10:30:45Z; Instant.toString omits a fraction that is all zero.
     */
    public final String truncate(OffsetDateTime offsetDateTime, ChronoUnit chronoUnit) {
        Instant truncatedTo = offsetDateTime.toInstant().truncatedTo(chronoUnit);
        return truncatedTo.toString();
    }

    public final String formatWithMillis(OffsetDateTime offsetDateTime) {
        return millisFormatter.format(offsetDateTime);
    }

    public final String formatZonedWithMillis(ZonedDateTime zonedDateTime) {
        return millisFormatter.format(zonedDateTime);
    }

    public final String formatZonedIso(ZonedDateTime zonedDateTime) {
        return DateTimeFormatter.ISO_ZONED_DATE_TIME.format(zonedDateTime);
    }

    public final String formatUtc(OffsetDateTime offsetDateTime) {
        return utcFormatter.format(offsetDateTime);
    }

    public final String formatDate(ZonedDateTime zonedDateTime) {
        return zonedDateTime.toLocalDate().toString();
    }

    /**
     * Truncating to minutes makes LocalTime.toString print HH:mm, for example 09:05.
     */
    public final String formatTimeMinutes(ZonedDateTime zonedDateTime) {
        return zonedDateTime.toLocalTime().truncatedTo(ChronoUnit.MINUTES).toString();
    }
}
