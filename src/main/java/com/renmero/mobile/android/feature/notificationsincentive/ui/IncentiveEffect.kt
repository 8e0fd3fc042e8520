package com.renmero.mobile.android.feature.notificationsincentive.ui

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

/**
 * One-shot effects of the notifications incentive screen: close it, ask for a runtime permission,
 * or open the settings screen on a section.
 */
sealed class IncentiveEffect {
    data object Close : IncentiveEffect()

    data class RequestPermission(val permission: String) : IncentiveEffect()

    data class OpenSettings(val section: NotificationPreferencesSection.OspManaged) : IncentiveEffect()
}
