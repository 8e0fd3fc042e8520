package com.renmero.mobile.android.feature.settings.ui.applanguage

import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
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

/** The app language page logs a page view, and its button opens the system language settings (the locale list where the app's own entry is missing). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AppLanguageFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theButtonOpensTheLanguageSettings() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var pageViews = 0
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, _ ->
            when (m.name) { "createPageViewId" -> { pageViews++; null }; "getEventFlow" -> emptyFlow<Any>(); else -> null }
        } as PageViewTracker
        val monitor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PerformanceMonitor::class.java)) { _, _, _ -> null } as PerformanceMonitor
        app.injectors = listOf(AppLanguageInjector::class.java)
        app.viewModels = mapOf(AppLanguageViewModel::class.java to { AppLanguageViewModel(tracker, monitor) })
        val fm = HiltHostActivity.start().supportFragmentManager

        fm.beginTransaction().add(android.R.id.content, AppLanguageFragment()).commitNow()
        composeRule.onNodeWithText(app.getString(ResourceIds.app_language_button)).performClick()
        composeRule.waitForIdle()

        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        assertEquals(1, pageViews)
    }
}
