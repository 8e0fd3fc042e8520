/*
 * Defines the notification-preference analytics events, each a name, description and attribute
 * list that NotificationPreferencesAnalytics.logEvent turns into a PageEvent.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

/**
 * properties defaults to empty, so the two object events send no attributes.
 */
sealed class AnalyticsEvent(
    val name: String,
    val description: String,
    val properties: List<PageAttribute> = emptyList(),
) {

    data object ManageButtonClicked : AnalyticsEvent(
        name = "MANAGE_BUTTON_CLICKED",
        description = "User clicked on the Manage button",
    )

    data object ClosedWithoutSaving : AnalyticsEvent(
        name = "CLOSED_WITHOUT_SAVING",
        description = "User closed screen without saving changes",
    )

    /**
     * The displayed message is sent as the single attribute, under the key "status".
     */
    data class ToastNotificationDisplayedPage(
        val message: String,
    ) : AnalyticsEvent(
        name = "TOAST_NOTIFICATION_DISPLAYED",
        description = "A toast notification was displayed",
        properties = listOf(PageAttribute(key = "status", value = message))
    )

    /**
     * Name and description come from SaveChangesAnalytics for the section type. Each entry in
     * preferencesToUpdate becomes one attribute keyed by its preferenceId, so a checked preference
     * gives the value "checked". An empty list sends no attributes.
     */
    data class SaveChangesButtonClicked(
        val sectionId: NotificationPreferencesSection.Type,
        val preferences: NotificationPreferences,
    ) : AnalyticsEvent(
        name = SaveChangesAnalytics.getEventName(sectionId),
        description = SaveChangesAnalytics.getDescription(sectionId),
        properties = preferences.preferencesToUpdate.map { preference ->
            PageAttribute(
                key = preference.preferenceId,
                value = if (preference.isChecked) "checked" else "unchecked",
            )
        },
    )
}
