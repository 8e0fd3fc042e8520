package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.feature.settings.domain.usecase.GetNotificationPreferencesUseCase
import com.renmero.mobile.android.feature.settings.navigation.NotificationPreferencesDestination
import com.renmero.mobile.android.feature.settings.navigation.NotificationPreferencesParams
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.mapper.NotificationSectionMapper
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring.AllNotificationsPerformanceMonitor
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring.PerformanceMonitoringNames
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The all-notifications fragment loads the sections on resume; a section row opens that section from this fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ManageAllNotificationsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aLoadedSectionOpensFromTheFragment() {
        val routes = mutableListOf<Navigator.Route>()
        val section = NotificationPreferencesSection.OspManaged(
            type = NotificationPreferencesSection.Type.COMMUNICATION, title = "Order updates", headerText = null, footers = emptyList(), groups = emptyList(),
        )
        val flags = IsFeatureEnabledUseCase { false }
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(ManageAllNotificationsFragmentInjector::class.java)
        app.viewModels = mapOf(
            AllNotificationsViewModel::class.java to {
                AllNotificationsViewModel(
                    GetNotificationPreferencesUseCase(stub<NotificationPreferencesRepository> { if (it == "setPushEnabled") Result.Success(listOf(section)) else null }, flags),
                    FakePageViewTracker(), stub(), AllNotificationsPerformanceMonitor(stub(), PerformanceMonitoringNames()),
                    PerformanceMonitoringNames(), DeviceBuildInfo(), NotificationSectionMapper(app.resources), flags, stub(),
                    NavigatorRegistry(mapOf(NotificationPreferencesDestination::class.java to object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = ManageAllNotificationsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithTag("Communication-item").performClick()
        composeRule.waitForIdle()

        val opened = routes.single() as NotificationPreferencesParams
        assertSame(fragment, opened.fragment)
        assertEquals(section, opened.section)
    }
}
