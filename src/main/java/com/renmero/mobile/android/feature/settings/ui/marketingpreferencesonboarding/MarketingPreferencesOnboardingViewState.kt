/*
 * Holds the screen state: the section being edited, plus flags for the permission alert and a save
 * in progress, both false by default.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

internal data class MarketingPreferencesOnboardingViewState(
    val section: NotificationPreferencesSection.OspManaged,
    val isPushPermissionAlertVisible: Boolean = false,
    val isSavingChanges: Boolean = false,
)
