package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsReporter
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.ui.guard.ActionGuard
import com.renmero.mobile.android.core.ui.guard.PresentationGuardViewModel
import com.renmero.mobile.android.feature.notificationsincentive.domain.NotificationIncentivePreferenceUpdater
import com.renmero.mobile.android.feature.notificationsincentive.performancemonitoring.NotificationsIncentivePerformanceTracker
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.network.UserAgentProvider
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The notifications incentive sheet from checkout: it leaves the onboarding step alone, and manage asks for the
 * notification permission (API 33 and up).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class NotificationsIncentiveBottomSheetDialogTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun manageFromCheckoutAsksForTheNotificationPermission() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val handled = mutableListOf<OnboardingFlowElement>()
        val asked = mutableListOf<String>()
        val permissions = fake<PermissionRequester> { name, args -> if (name == "launchPermissionRequest") asked += args!![1] as String; null }
        app.injectors = listOf(DialogInjector::class.java)
        app.inject = {
            (it as NotificationsIncentiveBottomSheetDialog).apply {
                navigator = unused()
                guard = NotificationsIncentiveGuard()
                skipOnboardingFlowElementForSession = unused()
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
                    DeviceBuildInfo(), unused(), permissions,
                )
            },
        )
        val activity = HiltHostActivity.start()
        val sheet = NotificationsIncentiveBottomSheetDialog().apply {
            arguments = NotificationsIncentiveBottomSheetDialogArgs(NavigationIncentiveSource.Checkout).toBundle()
        }

        sheet.show(activity.supportFragmentManager, "incentive")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithTag("empty_or_error_primary_button").performClick()
        composeRule.waitForIdle()

        assertTrue(handled.isEmpty())
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked)
    }
}
