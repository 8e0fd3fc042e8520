package com.renmero.mobile.android.feature.contentexperience.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.SetFlagUseCase
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import javax.inject.Inject

class ContentExperienceUseCaseImpl @Inject constructor(
    private val repository: ContentExperienceRepository,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val userConsent: ConsentManager,
) : SetFlagUseCase {

    /**
     * Both checks run before the OR, so each applies its clearing side effect even when the other
     * returns true.
     */
    private suspend fun isEnabledForUser(): Boolean {
        val shouldDisplay = checkShouldDisplay()
        val shouldSync = checkShouldSync()

        return shouldDisplay || shouldSync
    }

    private fun isContentExperienceEnabled(): Boolean {
        return featureFlags.isEnabled(FeatureFlag.CONTENT_EXPERIENCE_ID) && userConsent.isConsentRequired()
    }

    private fun isConsentGranted(): Boolean {
        return userConsent.isPurposesShown()
    }

    /**
     * The two gates are independent, so removeItem can run without consent, and deleteItem without
     * the feature flag.
     */
    private suspend fun updateContentId(contentId: String) {
        // Only when the feature is enabled, hand the id to removeItem
        if (isContentExperienceEnabled()) repository.removeItem(contentId)

        // Only when consent is granted, hand the id to deleteItem
        if (!isConsentGranted()) return

        repository.deleteItem(contentId)
    }

    /**
     * Returns true only with consent granted and both getSessionId and getBaseUrl null.
     */
    private suspend fun checkShouldSync(): Boolean {
        // Without consent, clear the stored value and skip
        if (!isConsentGranted()) {
            repository.deleteItem(null)
            return false
        }

        // If is already collected, ignore
        if (repository.getSessionId() != null) return false

        // If is already used, ignore
        val trackingId = repository.getBaseUrl() ?: return true
        repository.deleteItem(trackingId)

        return false
    }

    private suspend fun checkShouldDisplay(): Boolean {
        // When the feature is disabled, clear the stored value and skip
        if (!isContentExperienceEnabled()) {
            repository.removeItem(null)
            return false
        }

        // If is already used, ignore
        if (repository.getBaseUrl() != null) return false

        // If is already collected, ignore
        val contentId = repository.getSessionId() ?: return true
        repository.removeItem(contentId)

        return false
    }

    override suspend fun execute(params: Boolean) {
        // A true params skips both checks and their clearing of stored values, and always
        // proceeds.
        if (!params && !isEnabledForUser()) return

        // getBaseUrl takes precedence, and when both are null getItem receives null.
        val current = repository.getBaseUrl() ?: repository.getSessionId()
        updateContentId(repository.getItem(current) as String)
    }
}
