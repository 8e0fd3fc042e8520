/*
 * Keeps the stored notification duration (the time slot in preferences) in step with the
 * server-side customer preference. Fetching stores the value the server returns, refresh resets
 * the local value to 10 with no network call, and saving uploads before storing locally.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.data

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.lib.accessibilitysettings.data.AccessibilitySettingsUpdate
import javax.inject.Inject

class AccessibilitySettingsRepository @Inject constructor(
    private val api: AccessibilitySettingsApi,
    private val preferences: AppPreferences,
) : com.renmero.mobile.android.lib.accessibilitysettings.data.AccessibilitySettingsRepository {

    override suspend fun fetchSettings() {
        val keys = listOf(
            "accessibility-notification-duration-seconds"
        ).joinToString(",")

        val result = api.fetchPreferences(preferenceKeys = keys)

        val preference = result.find {
            it.preferenceKey == "accessibility-notification-duration-seconds"
        }

        // A missing entry or null value leaves the slot unchanged, and non-numeric text makes
        // toInt throw; -1 is stored as 10, while e.g. 30 stays 30.
        preference?.preferenceValue
            ?.toInt()
            ?.let {
                preferences.setTimeSlot(if (it == -1) 10 else it)
            }
    }

    override fun refresh() {
        preferences.setTimeSlot(10)
    }

    override suspend fun saveSettings(settings: AccessibilitySettingsUpdate) {
        val preference = listOf(
            CustomerPreferenceDto(
                preferenceKey = "accessibility-notification-duration-seconds",
                preferenceValue = settings.notificationTimeoutSeconds.toString()
            )
        )

        api.uploadPreferences(preference)
        // Reached only after the upload returns, so a failed upload leaves the local value as it
        // was.
        preferences.setTimeSlot(settings.notificationTimeoutSeconds)
    }
}
