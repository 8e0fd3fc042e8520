package com.renmero.mobile.android.lib.accessibilitysettings.data

/**
 * The accessibility settings the user applies, as the repository saves them: the notification
 * timeout in seconds.
 */
data class AccessibilitySettingsUpdate(
    val notificationTimeoutSeconds: Int,
)
