/*
 * Checks how the next onboarding item is picked from fixed eligibility answers and one shared
 * seen-repository. Each assertion builds a fresh use case, but every one of them reads the same
 * `seen`, so items marked seen earlier stay seen for the later calls. The order of the assertions
 * therefore matters.
 */
package com.renmero.mobile.android.feature.onboardingflow.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.onboardingflow.domain.repository.OnboardingSeenRepository
import com.renmero.mobile.android.lib.marketing.preferences.incentive.domain.IncentiveEnabledCheck
import com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityChecker
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.settings.domain.usecase.FeatureToggle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The next onboarding item: the first unseen eligible one; the new-content flag picks which marketing item may show. */
class NextOnboardingItemUseCaseTest {

    /**
     * Shared by every use case built in a test; markSeen calls add up and are never undone within
     * a test.
     */
    private val seen = OnboardingSeenRepository()

    /**
     * The marketing incentive and the feature toggle always answer true; only notification
     * eligibility and the new-content flag vary. The feature-flag lambda is true only when asked
     * about exactly the new-content flag, and single() throws if it gets more or fewer flags.
     */
    private fun useCase(notificationsEligible: Boolean, newContent: Boolean) = NextOnboardingItemUseCase(
        IncentiveEligibilityChecker { notificationsEligible },
        IncentiveEnabledCheck { true },
        FeatureToggle { true },
        IsFeatureEnabledUseCase { flags -> newContent && flags.single() == FeatureFlag.NOTIFICATION_PREFERENCES_NEW_CONTENT },
        seen,
    )

    @Test
    fun theFirstUnseenEligibleItemComesNext() = runBlocking {
        assertEquals(OnboardingFlowElement.NotificationsIncentive, useCase(notificationsEligible = true, newContent = true).execute())
        seen.markSeen(OnboardingFlowElement.NotificationsIncentive)
        // With the notifications incentive seen, new content selects the marketing onboarding;
        // without it, the next line gets the marketing incentive instead.
        assertEquals(OnboardingFlowElement.MarketingPreferencesOnboarding, useCase(notificationsEligible = true, newContent = true).execute())
        assertEquals(OnboardingFlowElement.MarketingPreferencesIncentive, useCase(notificationsEligible = true, newContent = false).execute())
        seen.markSeen(OnboardingFlowElement.MarketingPreferencesIncentive)
        // Once the marketing incentive is also seen and new content is off, execute returns null.
        assertNull(useCase(notificationsEligible = true, newContent = false).execute())
    }
}
