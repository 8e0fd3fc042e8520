package com.renmero.mobile.android.feature.notificationsincentive.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsReporter
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.ui.guard.ActionGuard
import com.renmero.mobile.android.core.ui.guard.PresentationGuardViewModel
import com.renmero.mobile.android.feature.notificationsincentive.domain.NotificationIncentivePreferenceUpdater
import com.renmero.mobile.android.feature.notificationsincentive.performancemonitoring.NotificationsIncentivePerformanceTracker
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource
import com.renmero.mobile.android.network.UserAgentProvider
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The notifications incentive activity: with its guard free it shows the incentive and marks the onboarding step
 * handled; "maybe later" from the launch source closes it. With the guard taken it closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class NotificationsIncentiveActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val handled = mutableListOf<OnboardingFlowElement>()
    private val guard = NotificationsIncentiveGuard()

    private fun start(): NotificationsIncentiveActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(NotificationsIncentiveActivityComponent::class.java)
        app.inject = {
            (it as NotificationsIncentiveActivity).apply {
                navigator = unused()
                presentationGuard = guard
                localeProvider = LocaleProvider { java.util.Locale.UK }
            }
        }
        app.assistedViewModels = mapOf(
            PresentationGuardViewModel::class.java to object : PresentationGuardViewModel.Factory {
                override fun create(presentationGuard: ActionGuard) = PresentationGuardViewModel(presentationGuard)
            },
        )
        app.viewModels = mapOf(
            NotificationsIncentiveViewModel::class.java to { handle ->
                NotificationsIncentiveViewModel(
                    handle, OnboardingStateListener { handled += it }, unused(), FakePageViewTracker(), unused(),
                    AnalyticsReporter(unused(), DeviceIdUseCase(AdIdentifier("device", unused())), UserAgentProvider(app, unused(), DeviceBuildInfo())),
                    emptySet(), NotificationsIncentivePerformanceTracker(stub()), NotificationIncentivePreferenceUpdater(unused()),
                    DeviceBuildInfo(), unused(), unused(),
                )
            },
        )
        val intent = android.content.Intent(app, NotificationsIncentiveActivity::class.java)
            .putExtra("source", NavigationIncentiveSource.Launch)
        return Robolectric.buildActivity(NotificationsIncentiveActivity::class.java, intent).setup().get()
    }

    @Test
    fun maybeLaterFromLaunchClosesTheIncentive() {
        val activity = start()
        composeRule.waitForIdle()
        assertFalse(activity.isFinishing)
        assertEquals(listOf(OnboardingFlowElement.NotificationsIncentive), handled)

        composeRule.onNodeWithTag("empty_or_error_secondary_button").performClick()
        composeRule.waitForIdle()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTakenGuardClosesAtOnce() {
        guard.tryAcquire()

        val activity = start()

        assertTrue(activity.isFinishing)
        assertTrue(handled.isEmpty())
    }
}
