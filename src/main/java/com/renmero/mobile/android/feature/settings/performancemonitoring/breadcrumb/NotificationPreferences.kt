/*
 * Breadcrumb category notification_preferences with three fixed click events (manage, save
 * changes, open settings) and one checkbox event.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class NotificationPreferences(message: String) : Breadcrumb("notification_preferences", message) {
    public data object ManageClick : NotificationPreferences("manage click")

    public data object SaveChangesClick : NotificationPreferences("save changes click")

    public data object OpenSettingsClick : NotificationPreferences("open settings click")

    /**
     * Both checkbox id and new state go into the message, so id "push" set to false gives
     * "checkbox selection change -> push: false".
     */
    public data class CheckboxSelectionChange(public val id: String, public val checked: Boolean) :
        NotificationPreferences("checkbox selection change -> $id: $checked")
}
