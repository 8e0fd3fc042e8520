package com.renmero.mobile.android.feature.settings.ui.applanguage

import android.app.ILocaleManager
import android.app.LocaleConfig
import android.content.Context
import android.os.LocaleList
import android.provider.Settings
import com.renmero.mobile.android.core.ResourceIds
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
import org.robolectric.shadows.ShadowServiceManager

/**
 * The app language page, opened by the More page's language row (which shows only when the app has more than one
 * locale: its resources declare none, so the system holds two for it, as its override of the app's locale config): its
 * button opens the system's language settings (the locale list, as no app locale screen resolves).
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
        ShadowServiceManager.addBinderService(Context.LOCALE_SERVICE, ILocaleManager::class.java, object : ILocaleManager.Default() {
            override fun getOverrideLocaleConfig(packageName: String?, userId: Int) = LocaleConfig(LocaleList.forLanguageTags("en-GB,ko-KR"))
        })
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.languageSelectionTitle))
        app.await("the app language page") { main.screen() as? AppLanguageFragment }
        main.tapWhenShown(app, main.getString(ResourceIds.app_language_button))
        app.await("the language settings opened") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Settings.ACTION_LOCALE_SETTINGS }
        }
    }
}
