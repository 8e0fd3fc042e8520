package com.renmero.mobile.android.feature.onboardingflow.domain.usecase

import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.testing.flagPreferences
import org.junit.Assert.assertEquals
import org.junit.Test

/** A completed onboarding item writes the flag that says it was seen, and no other. */
class MarkOnboardingItemCompletedUseCaseTest {

    @Test
    fun theNotificationsIncentiveRecordsThatItWasShown() {
        val flags = mutableMapOf<String, Boolean>()
        MarkOnboardingItemCompletedUseCase(flagPreferences(flags)).onStateChanged(OnboardingFlowElement.NotificationsIncentive)

        // NotificationsEnabled is the "push notifications incentive shown" flag that the incentive's eligibility reads.
        assertEquals(mapOf("NotificationsEnabled" to true), flags)
    }
}
