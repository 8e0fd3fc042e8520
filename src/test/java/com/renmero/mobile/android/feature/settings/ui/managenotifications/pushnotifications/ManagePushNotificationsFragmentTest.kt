package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push notifications settings page (its fragment): with notifications off it says so, and its button opens the app's system settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ManagePushNotificationsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun withNotificationsOffTheButtonOpensTheAppSettings() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        var pageViews = 0
        val viewModel = PushNotificationsViewModel(
            fake<PageViewTracker> { when (it) { "getEventFlow" -> emptyFlow<Any>(); "createPageViewId" -> { pageViews++; null }; else -> null } },
            fake<ContentBlockTracker> { null },
            fake<DeepLinkLauncher> { null },
            fake<PerformanceMonitor> { null },
        )
        app.injectors = listOf(ManagePushNotificationsFragmentInjector::class.java)
        app.viewModels = mapOf(PushNotificationsViewModel::class.java to { viewModel })
        HiltHostActivity.start().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ManagePushNotificationsFragment()).commitNow()

        composeRule.onNodeWithText(app.getString(ResourceIds.pushNotificationsOffTitle)).assertExists()
        composeRule.onNodeWithText(app.getString(ResourceIds.pushNotificationsButtonLabel)).performScrollTo().performClick()
        composeRule.waitForIdle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals(app.packageName, started.data?.schemeSpecificPart)
        assertEquals(1, pageViews)
    }
}
