/*
 * Breadcrumb category account_notifications, whose event records an item selection with its id,
 * e.g. "select item -> a1".
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class AccountNotifications(message: String) : Breadcrumb("account_notifications", message) {
    public data class SelectItem(public val id: String) : AccountNotifications("select item -> $id")
}
