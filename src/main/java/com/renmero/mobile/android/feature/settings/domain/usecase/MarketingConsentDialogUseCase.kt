package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.lib.settings.domain.usecase.RefreshSettings
import javax.inject.Inject

class MarketingConsentDialogUseCase @Inject constructor(
    private val repository: NotificationPreferencesRepository,
    private val isDialogEnabled: IsFeatureEnabledUseCase,
    private val preferenceStore: AppPreferences,
) : RefreshSettings {

    /**
     * Runs only when the flag is on and the device-to-customer link was never called. It marks the
     * call made before making it, and the call's result is discarded.
     */
    override suspend fun execute() {
        if (!isDialogEnabled.isEnabled(FeatureFlag.MARKETING_CONSENT_DIALOG)) return
        if (preferenceStore.isWelcomeShown) return

        preferenceStore.setNewUser(true)
        repository.getPreferences()
    }
}
