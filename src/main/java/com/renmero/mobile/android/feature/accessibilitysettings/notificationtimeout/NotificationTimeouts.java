/*
 * Lists the selectable notification timeouts in seconds, zero included, with ten as the default.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout;

public abstract class NotificationTimeouts {

    public static final int[] TIMEOUT_VALUES = {0, 5, 10, 20, 30, 60};

    public static final int DEFAULT_TIMEOUT = 10;

    public static final int[] getTimeoutValues() {
        return TIMEOUT_VALUES;
    }
}
