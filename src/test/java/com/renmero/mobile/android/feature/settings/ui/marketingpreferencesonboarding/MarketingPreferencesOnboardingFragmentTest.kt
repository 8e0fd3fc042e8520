package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.BuildInfo
import com.renmero.mobile.android.core.ui.guard.ActionGuard
import com.renmero.mobile.android.core.ui.guard.PresentationGuardViewModel
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPermissionUseCase
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesMapper
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesSaver
import com.renmero.mobile.android.feature.settings.domain.usecase.SectionPreferenceUpdater
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.NotificationPreferencesAnalytics
import com.renmero.mobile.android.feature.settings.ui.mapper.PreferencesLabelMapper
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.performancemonitoring.ForwardingPerformanceMonitor
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The marketing preferences onboarding sheet, with its guard free: confirm is enabled while nothing is being saved
 * (it was shown loading), and the close icon marks the step handled and dismisses the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MarketingPreferencesOnboardingFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theCloseIconMarksTheStepHandledAndDismisses() {
        val handled = mutableListOf<OnboardingFlowElement>()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(FragmentInjector::class.java)
        app.inject = { (it as MarketingPreferencesOnboardingFragment).guard = OnboardingGuard() }
        app.assistedViewModels = mapOf(
            PresentationGuardViewModel::class.java to object : PresentationGuardViewModel.Factory {
                override fun create(presentationGuard: ActionGuard) = PresentationGuardViewModel(presentationGuard)
            },
        )
        val notifications = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
        app.viewModels = mapOf(
            MarketingPreferencesOnboardingViewModel::class.java to { handle ->
                MarketingPreferencesOnboardingViewModel(
                    handle, notifications, notifications, NotificationPermissionUseCase(BuildInfo(), stub { true }),
                    NotificationPreferencesSaver(unused()), OnboardingStateListener { handled += it }, unused(),
                    PreferencesLabelMapper(DateTimeFormatter2(fake(), fake(), fake(), fake()), app.resources, unused()),
                    NotificationPreferencesMapper(), SectionPreferenceUpdater(), NotificationPreferencesAnalytics(FakePageViewTracker()),
                    ForwardingPerformanceMonitor(stub()), stub(),
                )
            },
        )
        val section = NotificationPreferencesSection.OspManaged(
            type = NotificationPreferencesSection.Type.ONBOARDING_MARKETING, title = "Stay in touch", headerText = null, footers = emptyList(), groups = emptyList(),
        )
        val activity = HiltHostActivity.start()
        val fragment = MarketingPreferencesOnboardingFragment().apply { arguments = MarketingPreferencesOnboardingFragmentArgs(section).toBundle() }
        fragment.show(activity.supportFragmentManager, "onboarding")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.waitForIdle()

        composeRule.onNodeWithTag("marketing_preferences_onboarding_confirm_button").assertIsEnabled()
        composeRule.onNodeWithTag("bottom_sheet_title_close_button").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(OnboardingFlowElement.MarketingPreferencesOnboarding), handled)
        assertTrue(fragment.isRemoving || !fragment.isAdded)
    }
}
