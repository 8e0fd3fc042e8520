/*
 * Implements TimeProvider using the device clock, the JVM default time zone and Android's 24-hour
 * setting. Each call reads fresh values and nothing is cached. The Context is used only by the
 * 24-hour query.
 */
package com.renmero.mobile.android.core.util.time;

import android.content.Context;
import android.text.format.DateFormat;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public final class SystemTimeProvider implements TimeProvider {

    public final Context context;

    @javax.inject.Inject
    public SystemTimeProvider(@dagger.hilt.android.qualifiers.ApplicationContext final Context context) {
        this.context = context;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public LocalDate today() {
        // The date comes from now(), so "today" follows the system default zone. For example,
        // 23:30 UTC on a device set to UTC+2 is already the next day.
        final LocalDate now = now().toLocalDate();
        return now;
    }

    @Override
    public boolean is24HourFormat() {
        // Reads the 24-hour display preference through the injected application context.
        return DateFormat.is24HourFormat(context);
    }

    @Override
    public ZonedDateTime nowIn(final ZoneId zone) {
        final ZonedDateTime zonedDateTimeNow = ZonedDateTime.now(zone);
        return zonedDateTimeNow;
    }

    @Override
    public ZoneId systemZone() {
        // Reads the default zone at call time, so a zone change on the device shows up on the next
        // call.
        final ZoneId systemZone = ZoneId.systemDefault();
        return systemZone;
    }

    @Override
    public ZonedDateTime now() {
        final ZonedDateTime zonedNow = ZonedDateTime.now();
        return zonedNow;
    }

    @Override
    public OffsetDateTime nowWithOffset() {
        final OffsetDateTime offsetNow = OffsetDateTime.now();
        return offsetNow;
    }
}
