/*
 * Immutable UI state for the notification preferences screen. Only section is required; the
 * content block defaults to null, and the alert and saving flags default to false.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

internal data class NotificationPreferencesViewState(
    val contentBlock: ContentBlockUiModel? = null,
    val section: NotificationPreferencesSection,
    val isPushPermissionAlertVisible: Boolean = false,
    val isSavingChanges: Boolean = false
)
