package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

/**
 * UI model of notification preferences section.
 *
 * @param id section ID.
 * @param title section title.
 */
data class ManageAllNotificationsSectionUiModel(
    val id: NotificationPreferencesSection.Type,
    val title: String
)
