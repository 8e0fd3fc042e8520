/*
 * Loads notification preference sections from the repository and removes the onboarding-marketing
 * section before returning them. The new-content feature flag's current state is passed to the
 * repository call. A repository failure passes through unchanged; a success is filtered and
 * wrapped again as a success.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import javax.inject.Inject

class GetNotificationPreferencesUseCase @Inject constructor(
    private val repository: NotificationPreferencesRepository,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) {

    suspend fun fetchPreferences(): Result<List<NotificationPreferencesSection>, Throwable> {
        // The flag is read on every fetch, so changing it takes effect on the next call; this
        // call's result supplies the sections.
        val result = repository.setPushEnabled(isNewContentEnabled())
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> {
                result.data
                    .filterOutMarketing()
                    .toSuccess()
            }
        }
    }

    private fun isNewContentEnabled(): Boolean =
        isFeatureEnabled.isEnabled(FeatureFlag.NOTIFICATION_PREFERENCES_NEW_CONTENT)

    /**
     * Only sections of type ONBOARDING_MARKETING are dropped; order is kept, and an empty list
     * stays empty.
     */
    private fun List<NotificationPreferencesSection>.filterOutMarketing(): List<NotificationPreferencesSection> =
        filter { it.type != NotificationPreferencesSection.Type.ONBOARDING_MARKETING }
}
