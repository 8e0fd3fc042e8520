package com.renmero.mobile.android.feature.accessibilitysettings.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsApi
import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsRepository
import com.renmero.mobile.android.feature.accessibilitysettings.data.CustomerPreferenceDto
import com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout.NotificationTimeoutLabelProvider
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.AccessibilitySettingsPerformanceMonitor
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The accessibility settings page: a failed load offers a retry, and the retried load shows the notification timeout setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AccessibilitySettingsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Integer.TYPE) 0 else null
        } as T

    @Test
    fun aFailedLoadIsRetriedIntoTheSetting() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var fetches = 0
        val api = object : AccessibilitySettingsApi {
            override suspend fun fetchPreferences(preferenceKeys: String): List<CustomerPreferenceDto> {
                if (fetches++ == 0) throw IllegalStateException("offline")
                return listOf(CustomerPreferenceDto("accessibility-notification-duration-seconds", "20"))
            }
            override suspend fun uploadPreferences(customerPreferencesDto: List<CustomerPreferenceDto>) {}
        }
        val preferences = AppPreferencesProvider.provide(app, SystemTimeProvider(app))
        val main = Dispatchers.Main
        app.injectors = listOf(AccessibilitySettingsFragmentInjector::class.java)
        app.viewModels = mapOf(
            AccessibilitySettingsViewModel::class.java to {
                AccessibilitySettingsViewModel(
                    NotificationTimeoutLabelProvider(app.resources), preferences, AccessibilitySettingsRepository(api, preferences),
                    app.resources, ErrorMessageProvider(app.resources), AppCoroutinesDispatchers(main, main, main),
                    AccessibilitySettingsPerformanceMonitor(fake<Tracing>()), SaltNotificationManager(main) { 3000L },
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        fm.beginTransaction().add(android.R.id.content, AccessibilitySettingsFragment()).commitNow()
        composeRule.onNodeWithText(app.getString(ResourceIds.retry_button_text)).performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithText(app.getString(ResourceIds.notification_timeout_header)).assertExists()
        assertEquals(2, fetches)
    }
}
