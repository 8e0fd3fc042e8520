/*
 * Computes how many seconds from now the abandoned-basket notification should fire. A target time
 * today comes from a stored override or, failing that, the configured notification time. If now is
 * not earlier than that target minus a lead window, the target moves to the same time tomorrow.
 */
package com.renmero.mobile.android.feature.localpush.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;

public final class NotificationTimeCalculator {
    public final ConfigModel configProvider;
    public final AppPreferences preferences;
    public final TimeProvider clock;

    @javax.inject.Inject
    public NotificationTimeCalculator(ConfigModel configProvider, AppPreferences preferences, TimeProvider clock) {
        configProvider.getClass();
        preferences.getClass();
        clock.getClass();
        this.configProvider = configProvider;
        this.preferences = preferences;
        this.clock = clock;
    }

    public final ZonedDateTime applyConfiguredTime(ZonedDateTime zonedDateTime) {
        // An unparseable configured time throws DateTimeParseException out to the caller;
        // nanoseconds of the input are kept.
        LocalTime configuredTime = LocalTime.parse(this.configProvider.getNotificationTime());
        ZonedDateTime adjustedTime = zonedDateTime.withHour(configuredTime.getHour()).withMinute(configuredTime.getMinute()).withSecond(configuredTime.getSecond());
        adjustedTime.getClass();
        return adjustedTime;
    }

    public final Integer getConfiguredDelayHours() {
        try {
            String homeStore = this.preferences.getHomeStore();
            homeStore.getClass();
            return Integer.parseInt(homeStore);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The stored value is first read as a signed minute offset from now; for example "30" gives
     * now plus 30 minutes. If that fails it is read as a time of day such as "19:00" for today;
     * otherwise the result is null.
     */
    public final ZonedDateTime getCustomNotificationTime(ZonedDateTime zonedDateTime) {
        String sessionIdValue = this.preferences.getRegion();
        if (sessionIdValue == null) {
            return null;
        }
        ZonedDateTime customTime = null;
        try {
            customTime = zonedDateTime.plusMinutes(Long.parseLong(sessionIdValue));
        } catch (Exception e) {
            try {
                LocalTime parsedTime = LocalTime.parse(sessionIdValue);
                customTime = zonedDateTime.withHour(parsedTime.getHour()).withMinute(parsedTime.getMinute()).withSecond(parsedTime.getSecond());
            } catch (Exception e1) {
                // Neither a minute offset nor a time of day: no custom time
            }
        }
        return customTime;
    }

    public final long getSecondsUntilNotification() {
        ZonedDateTime target;
        ZonedDateTime now = this.clock.now();
        ZonedDateTime customNotificationTime = getCustomNotificationTime(now);
        if (customNotificationTime == null) {
            customNotificationTime = applyConfiguredTime(now);
        }
        Integer configuredDelayHours = getConfiguredDelayHours();
        // The stored delay is subtracted as minutes as is, while the config value is multiplied by
        // 60. Example with config 2 and target 19:00: at 10:00 the threshold is 17:00, so the
        // result is 9 hours, 32400 seconds; at 18:00 it rolls to tomorrow, 90000 seconds.
        if (now.isBefore(customNotificationTime.minusMinutes(configuredDelayHours != null ? configuredDelayHours.intValue() : this.configProvider.getNotificationDelayHours() * 60))) {
            target = customNotificationTime;
        } else {
            target = customNotificationTime.plusDays(1L);
        }
        return Duration.between(now, target).getSeconds();
    }
}
