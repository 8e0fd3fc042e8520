/*
 * Decides whether times are shown in 24-hour form. The delivery date-time hour format from the
 * configuration decides when it names a specific style, and DEFAULT falls back to the device's own
 * setting.
 */
package com.renmero.mobile.android.feature.config.domain;

import app.core.si;

import com.renmero.mobile.android.core.util.time.ClockFormat;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.config.model.TimeFormat;
import javax.inject.Inject;

public final class TimeFormatPreference implements ClockFormat {

    public final ConfigModel config;
    public final TimeProvider deviceTimeFormat;

    @Inject
    public TimeFormatPreference(ConfigModel config,
            TimeProvider deviceTimeFormat) {
        this.config = config;
        this.deviceTimeFormat = deviceTimeFormat;
    }

    @Override
    public boolean is24HourFormat() {
        TimeFormat timeFormat = this.config.getDeliveryDateTimeFormatConfig().getHourFormat();
        // TWELVE_HOUR gives false and TWENTY_FOUR_HOUR gives true whatever the device says; for
        // example, DEFAULT on a device set to 24-hour returns true.
        switch (timeFormat) {
            case TWELVE_HOUR:
                return false;
            case TWENTY_FOUR_HOUR:
                return true;
            case DEFAULT:
                return deviceTimeFormat.is24HourFormat();
            default:
                si.a();
                return false;
        }
    }
}
