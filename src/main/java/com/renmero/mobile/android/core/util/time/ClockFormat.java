/*
 * Exposes a single query: whether times are shown in 24-hour form.
 */
package com.renmero.mobile.android.core.util.time;

public interface ClockFormat {

    boolean is24HourFormat();
}
