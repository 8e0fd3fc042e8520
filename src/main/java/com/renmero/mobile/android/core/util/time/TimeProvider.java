/*
 * Abstracts every clock read: epoch milliseconds, today's date, current zoned and offset times,
 * the default zone and the 24-hour display preference.
 */
package com.renmero.mobile.android.core.util.time;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public interface TimeProvider {

    long currentTimeMillis();

    LocalDate today();

    ZonedDateTime now();

    ZonedDateTime nowIn(final ZoneId zone);

    OffsetDateTime nowWithOffset();

    ZoneId systemZone();

    boolean is24HourFormat();
}
