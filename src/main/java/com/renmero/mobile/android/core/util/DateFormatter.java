package com.renmero.mobile.android.core.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Formats [java.time] temporal values using a given pattern and locale.
 */
public final class DateFormatter {

    public static final DateFormatter INSTANCE = new DateFormatter();

    /**
     * Formats a [java.time.LocalDate].
     *
     * @param pattern a [java.time.format.DateTimeFormatter] pattern string
     * @param locale the locale to use for formatting
     */
    public final String formatDate(LocalDate $this$formatDate, String pattern, Locale locale) {
        // A new formatter is built on each call. A bad pattern throws IllegalArgumentException,
        // and time fields in the pattern throw DateTimeException.
        return DateTimeFormatter.ofPattern(pattern, locale).format($this$formatDate);
    }

    public static String formatDate$default(DateFormatter $this, LocalDate $this$formatDate, String pattern,
            Locale locale, int mask, Object object) {
        // Mask bit 4 replaces the locale with the device default, read at call time.
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
        }
        return $this.formatDate($this$formatDate, pattern, locale);
    }

    /**
     * Formats a [java.time.LocalDateTime].
     *
     * @param pattern a [java.time.format.DateTimeFormatter] pattern string
     * @param locale  the locale to use for formatting
     */
    public final String formatDateTime(LocalDateTime $this$formatDateTime, String pattern, Locale locale) {
        // Zone or offset fields in the pattern throw DateTimeException, because LocalDateTime
        // carries neither.
        return DateTimeFormatter.ofPattern(pattern, locale).format($this$formatDateTime);
    }

    public static String formatDateTime$default(DateFormatter $this, LocalDateTime $this$formatDateTime,
            String pattern, Locale locale, int mask, Object object) {
        // Mask bit 4 replaces the locale with the device default, read at call time.
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
        }
        return $this.formatDateTime($this$formatDateTime, pattern, locale);
    }

    /**
     * Formats a [java.time.LocalTime].
     *
     * @param pattern a [java.time.format.DateTimeFormatter] pattern string
     * @param locale the locale to use for formatting
     */
    public final String formatTime(LocalTime $this$formatTime, String pattern, Locale locale) {
        // Date fields in the pattern throw DateTimeException, because LocalTime carries only a
        // time.
        return DateTimeFormatter.ofPattern(pattern, locale).format($this$formatTime);
    }

    public static String formatTime$default(DateFormatter $this, LocalTime $this$formatTime, String pattern,
            Locale locale, int mask, Object object) {
        // Mask bit 4 replaces the locale with the device default, read at call time.
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
        }
        return $this.formatTime($this$formatTime, pattern, locale);
    }
}
