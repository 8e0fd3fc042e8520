/*
 * Breadcrumb category account_system_notifications, whose one event records a click on managing
 * notifications.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class AccountSystemNotifications(message: String) : Breadcrumb(
    "account_system_notifications",
    message,
) {
    public data object ManageNotificationsClick : AccountSystemNotifications("manage notifications click")
}
