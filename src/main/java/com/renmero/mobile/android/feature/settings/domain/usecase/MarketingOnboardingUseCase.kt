/*
 * Decides whether marketing onboarding is needed. It first checks a toggle, then loads the
 * ONBOARDING_MARKETING section from the repository and maps it to a MarketingOnboardingState. If
 * the toggle is off, or the section is not an OspManaged of that type, the result is Unavailable,
 * wrapped as a success rather than an error. If every item is checked and notification permission
 * is granted, the onboarding listener is notified and the result is Completed; otherwise Required
 * carries the section. Repository failures are returned as they are.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.lib.settings.domain.model.MarketingOnboardingState
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection.OspManaged
import com.renmero.mobile.android.lib.settings.domain.usecase.FeatureToggle
import com.renmero.mobile.android.lib.settings.domain.usecase.FetchSettings
import javax.inject.Inject

class MarketingOnboardingUseCase @Inject constructor(
    private val settingsUseCase: FeatureToggle,
    private val repository: NotificationPreferencesRepository,
    private val appConfig: NotificationPermissionUseCase,
    private val onboardingFlow: OnboardingStateListener,
) : FetchSettings {

    override suspend fun execute(): Result<MarketingOnboardingState, Throwable> {
        // settingsUseCase is invoked as a function; false returns before any repository call.
        if (!settingsUseCase()) return Result.Success(MarketingOnboardingState.Unavailable)

        val result = repository.updateSection(NotificationPreferencesSection.Type.ONBOARDING_MARKETING)
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> {
                result.data
                    .mapSection()
                    .toSuccess()
            }
        }
    }

    private fun NotificationPreferencesSection.mapSection(): MarketingOnboardingState {
        (this as? OspManaged)?.let {
            return if (type == NotificationPreferencesSection.Type.ONBOARDING_MARKETING) {
                // Example: groups with items [true, true] and [true] plus granted permission give
                // Completed; a single unchecked item or a denied permission gives Required.
                if (it.areAllEnabled() && isMarketingFeatureEnabled()) {
                    // This side effect runs before Completed is returned, so the listener hears
                    // about it during execute itself.
                    showMarketingOnboarding()
                    MarketingOnboardingState.Completed
                } else {
                    MarketingOnboardingState.Required(it)
                }
            } else {
                MarketingOnboardingState.Unavailable
            }
        }

        return MarketingOnboardingState.Unavailable
    }

    /**
     * Items are flattened across all groups; all() returns true on an empty list, so a section
     * with no items counts as fully enabled.
     */
    private fun OspManaged.areAllEnabled(): Boolean {
        return groups
            .flatMap { it.items }
            .all { it.isChecked }
    }

    private fun isMarketingFeatureEnabled(): Boolean {
        return appConfig.getNotificationPermission().isGranted
    }

    private fun showMarketingOnboarding() {
        onboardingFlow.onStateChanged(OnboardingFlowElement.MarketingPreferencesOnboarding)
    }
}
