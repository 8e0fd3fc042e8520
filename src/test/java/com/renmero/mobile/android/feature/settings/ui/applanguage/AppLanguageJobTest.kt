package com.renmero.mobile.android.feature.settings.ui.applanguage

import android.provider.Settings
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.navigation.AppLanguageManagementNavigator
import com.renmero.mobile.android.feature.settings.navigation.AppLanguageManagementParams
import com.renmero.mobile.android.feature.settings.ui.SettingsFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app language page, opened from the More page by the navigator its language row hands its route to (the row shows
 * only when the app declares more than one locale, which its resources do not): its button opens the system's language
 * settings (the locale list, as no app locale screen resolves).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class AppLanguageJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theButtonOpensTheLanguageSettings() {
        val main = openSettings(app)
        AppLanguageManagementNavigator().navigate(AppLanguageManagementParams(main.screen() as SettingsFragment))
        app.await("the app language page") { main.screen() as? AppLanguageFragment }
        main.tapWhenShown(app, main.getString(ResourceIds.app_language_button))
        app.await("the language settings opened") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Settings.ACTION_LOCALE_SETTINGS }
        }
    }
}
