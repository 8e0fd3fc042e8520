/*
 * Runs MarketingOnboardingUseCase with its toggle on and a fake repository whose updateSection
 * returns a given section. It also uses a real NotificationPermissionUseCase on SDK 34 with a
 * fixed permission answer, and a listener that records onboarding flow elements. With every
 * preference ticked and push granted, the tests expect Completed and one
 * MarketingPreferencesOnboarding report. With a preference unticked or push refused, they expect
 * Required carrying the section and no report.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.core.BuildInfo
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.lib.settings.domain.model.MarketingOnboardingState
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection.Type
import com.renmero.mobile.android.lib.settings.domain.usecase.FeatureToggle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether the marketing onboarding is shown: only a fully ticked section with push allowed is complete. */
class MarketingOnboardingUseCaseTest {

    /**
     * updateSection returns the fixed section whatever type is asked for, and setPushEnabled
     * throws if it is called.
     */
    private class FakeRepository(private val section: NotificationPreferencesSection) : NotificationPreferencesRepository {
        override suspend fun getPreferences(): Result<Unit, Throwable> = Result.Success(Unit)
        override suspend fun savePreferences(notificationPreferences: NotificationPreferences): Result<Unit, Throwable> = Result.Success(Unit)
        override suspend fun setPushEnabled(enabled: Boolean): Result<List<NotificationPreferencesSection>, Throwable> = error("not read")
        override suspend fun updateSection(section: Type): Result<NotificationPreferencesSection, Throwable> = Result.Success(this.section)
    }

    /**
     * Collects every element the use case reports. JUnit builds a new test class instance per test
     * method, so each test starts with it empty.
     */
    private val flowChanges = mutableListOf<OnboardingFlowElement>()
    /**
     * SDK 34 is at or above 33, so NotificationPermissionUseCase asks its checker, the pushGranted
     * lambda, instead of granting outright.
     */
    private val sdk34 = object : BuildInfo() {
        override fun getSdkVersion() = 34
    }

    /**
     * One group whose preferences are named p0, p1 and so on, ticked as given: section(true,
     * false) has p0 ticked and p1 unticked.
     */
    private fun section(vararg checked: Boolean) = NotificationPreferencesSection.OspManaged(
        Type.ONBOARDING_MARKETING, null, null, emptyList(),
        listOf(NotificationPreferencesSection.Group(null, null, null, checked.mapIndexed { i, c -> NotificationPreferencesSection.Preference("p$i", null, null, c, emptySet()) })),
    )

    /**
     * The FeatureToggle answers true, and pushGranted is what the permission checker returns.
     */
    private fun useCase(section: NotificationPreferencesSection, pushGranted: Boolean) = MarketingOnboardingUseCase(
        FeatureToggle { true },
        FakeRepository(section),
        NotificationPermissionUseCase(sdk34) { pushGranted },
        OnboardingStateListener { flowChanges += it },
    )

    @Test
    fun `all ticked with push allowed completes the onboarding step`() = runBlocking {
        // Two ticked preferences plus granted push.
        val result = useCase(section(true, true), pushGranted = true).execute() as Result.Success

        assertEquals(MarketingOnboardingState.Completed, result.data)
        assertEquals(listOf(OnboardingFlowElement.MarketingPreferencesOnboarding), flowChanges)
    }

    @Test
    fun `an unticked preference or missing push permission still requires the section`() = runBlocking {
        val unticked = section(true, false)

        // Required carries the section the repository returned, compared with equals, so an
        // equally built section matches.
        assertEquals(MarketingOnboardingState.Required(unticked), (useCase(unticked, pushGranted = true).execute() as Result.Success).data)
        // The only preference is ticked but push is refused, so the result is still Required.
        assertEquals(MarketingOnboardingState.Required(section(true)), (useCase(section(true), pushGranted = false).execute() as Result.Success).data)
        // Neither Required case reports a flow element to the listener.
        assertEquals(emptyList<OnboardingFlowElement>(), flowChanges)
    }
}
