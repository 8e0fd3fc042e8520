/*
 * Turns a notification preferences section type into the string key used to request that section.
 * Each known type maps to a fixed lowercase key, and UNKNOWN has no key and fails instead.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.mapper

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import javax.inject.Inject

class NotificationPreferencesSectionMapper @Inject constructor() {

    fun toSectionKey(section: NotificationPreferencesSection.Type): String =
        when (section) {
            NotificationPreferencesSection.Type.MARKETING -> "marketing"
            NotificationPreferencesSection.Type.COMMUNICATION -> "communication"
            NotificationPreferencesSection.Type.ONBOARDING_MARKETING -> "onboarding-marketing"
            // error throws IllegalStateException, so callers must keep UNKNOWN out before asking
            // for a key.
            NotificationPreferencesSection.Type.UNKNOWN ->
                error("Unknown notification preferences section cannot be requested")
        }

    companion object
}
