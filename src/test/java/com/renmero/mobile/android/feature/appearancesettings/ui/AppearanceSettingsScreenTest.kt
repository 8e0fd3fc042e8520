package com.renmero.mobile.android.feature.appearancesettings.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.feature.appearancesettings.data.AppearanceSettingsRepositoryImpl
import com.renmero.mobile.android.feature.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.feature.appearancesettings.domain.usecase.UpdateAppearanceSettingsUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import android.os.Looper
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The appearance settings screen: the picked mode is stored only when the update button is pressed, and a page view is logged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppearanceSettingsScreenTest {

    private val composeRule = createComposeRule()
    private val folder = TemporaryFolder()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder).around(RegisterComposeHost).around(composeRule)

    @Test
    fun thePickedModeIsStoredOnUpdate() {
        val app = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreFactory.create { File(folder.root, "appearance.preferences_pb") }
        val repository = AppearanceSettingsRepositoryImpl(store, app.resources)
        var pageViews = 0
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, _ ->
            when (m.name) { "createPageViewId" -> { pageViews++; null }; "getEventFlow" -> emptyFlow<Any>(); else -> null }
        } as PageViewTracker
        val notes = SaltNotificationManager(Dispatchers.Main) { 3000L }
        val viewModel = AppearanceSettingsViewModel(
            ObserveAppearanceSettingsUseCase(repository),
            UpdateAppearanceSettingsUseCase(repository),
            notes,
            app.resources,
            tracker,
        )
        composeRule.setContent { OspThemeContent { AppearanceSettingsScreen(viewModel) } }

        composeRule.onNodeWithTag("appearance_option_night").performClick()
        composeRule.waitForIdle()
        assertEquals(ThemeMode.FollowSystem, runBlocking { repository.observeTheme().first() })
        composeRule.onNodeWithTag("appearance_button_update").performClick()
        // The write goes through the data store's own thread and back to the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (notes.notificationsFlow.value.items.isEmpty() && System.currentTimeMillis() < deadline) {
            composeRule.waitForIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(ThemeMode.Night, runBlocking { repository.observeTheme().first() })
        assertEquals(listOf(NotificationStatus.SUCCESS), notes.notificationsFlow.value.items.map { it.status })

        assertEquals(1, pageViews)
    }
}
