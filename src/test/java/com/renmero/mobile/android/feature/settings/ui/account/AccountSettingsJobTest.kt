package com.renmero.mobile.android.feature.settings.ui.account

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.showing
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Account settings as a signed-in user reaches them from the app's start: the More page's account settings entry opens
 * the account settings page, with its account details entry; its log out entry asks first, then logs the user out at
 * the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class AccountSettingsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theMorePageOpensAccountSettings() {
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.accountSettingsTitle))
        app.await("the account settings page") { main.screen() as? AccountSettingsFragment }
        app.await("the account details entry") { main.showing(main.getString(ResourceIds.settings_account_details)) }
    }

    @Test
    fun theMorePageLogsOutOnceConfirmed() {
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.logoutTitle))
        main.tap(app.await("the logout dialog's logout button") { drawnNode { it.tag() == "settings_list_logout_dialog_logout_button" } })
        app.await("the logout sent") { app.server.received.firstOrNull { it.method == "POST" && it.path.endsWith("authorize/logout") } }
    }
}
