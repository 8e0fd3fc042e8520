package com.renmero.mobile.android.feature.settings.domain.model

/**
 * The notification preferences to save: each preference id with its checked state, in order.
 */
data class NotificationPreferences(
    val preferencesToUpdate: List<PreferenceToUpdate>,
)
