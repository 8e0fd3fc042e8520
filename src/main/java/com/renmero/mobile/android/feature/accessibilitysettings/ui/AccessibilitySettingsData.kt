/*
 * Holds the timeout options and the currently selected one. Selection always goes through a lookup
 * in the option list.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui

import com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout.NotificationTimeoutOption

data class AccessibilitySettingsData(
    val notificationTimeoutOptions: List<NotificationTimeoutOption>,
    val selectedNotificationTimeout: NotificationTimeoutOption?,
) {
    /**
     * Example: options of 30 and 60 seconds with seconds = 45 select nothing; when seconds match
     * twice, the first option wins.
     */
    constructor(
        notificationTimeoutOptions: List<NotificationTimeoutOption>,
        seconds: Int,
    ) : this(
        notificationTimeoutOptions = notificationTimeoutOptions,
        selectedNotificationTimeout = notificationTimeoutOptions.firstOrNull { it.seconds == seconds },
    )

    /**
     * An option that isn't equal to any list entry, or null, clears the selection.
     */
    fun selectNotificationTimeout(option: NotificationTimeoutOption?) =
        copy(
            selectedNotificationTimeout = notificationTimeoutOptions.firstOrNull { it == option },
        )
}
