/*
 * Breadcrumb category delivery_preferences with events for saving changes and for a checkbox
 * toggle, whose message carries its new state, e.g. "checkbox selection change -> true".
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class DeliveryPreferences(message: String) : Breadcrumb("delivery_preferences", message) {
    public data object SaveChangesClick : DeliveryPreferences("save changes click")

    public data class CheckboxSelectionChange(public val isEnabled: Boolean) :
        DeliveryPreferences("checkbox selection change -> $isEnabled")
}
