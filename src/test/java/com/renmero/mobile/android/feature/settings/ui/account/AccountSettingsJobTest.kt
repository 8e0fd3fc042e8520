package com.renmero.mobile.android.feature.settings.ui.account

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.SettingsResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.feature.settings.ui.SettingsFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.showing
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Account settings as a signed-in user reaches them from the app's start: the More page's account settings entry opens
 * the account settings page, with its account details entry; its log out entry asks first, then logs the user out at
 * the stand-in and goes home (with the store selector on, to the store selector).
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
        // The sign-out page opens in the browser; logged out, the app goes home, and the More page then offers signing
        // in, no longer the signed-in entries.
        app.await("the sign-out page in the browser") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        // The link's own start of the More page is followed; other starts of the main screen are passed over.
        app.open(Intent(Intent.ACTION_VIEW, Uri.parse("${main.getString(ResourceIds.primaryScheme)}://${main.getString(ResourceIds.primaryHost)}/${main.getString(ResourceIds.settingsDeepLinkPath).trimStart('/')}"))
            .setClass(main, UriInterceptorActivity::class.java))
        assertEquals(main, app.open(app.await("the link's start of the More page") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.getIntExtra("argNavResId", 0) == SettingsResourceIds.settingsDestination }
        }))
        app.await("the log-in entry") { main.showing(main.getString(ResourceIds.loginTitle)) }
        assertNull(main.showing(main.getString(ResourceIds.logoutTitle)) ?: main.showing(main.getString(ResourceIds.accountSettingsTitle)))
    }

    @Test
    fun withTheStoreSelectorOnLogoutOpensTheStoreSelector() {
        app.server.state.features += "store_selector"
        val main = app.start()
        // With the store selector on, a link names the store.
        app.open(Intent(Intent.ACTION_VIEW, Uri.parse("${main.getString(ResourceIds.primaryScheme)}://${main.getString(ResourceIds.primaryHost)}/shop/1/${main.getString(ResourceIds.settingsDeepLinkPath).trimStart('/')}"))
            .setClass(main, UriInterceptorActivity::class.java))
        // As above: the link's own start of the More page is followed, not another start of the main screen.
        app.open(app.await("the link's start of the More page") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.getIntExtra("argNavResId", 0) == SettingsResourceIds.settingsDestination }
        })
        app.await("the More page") { main.screen() as? SettingsFragment }
        main.tapWhenShown(app, main.getString(ResourceIds.logoutTitle))
        // What the app started before the logout (the store selector of the start, when no store was chosen) is passed over.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        main.tap(app.await("the logout dialog's logout button") { drawnNode { it.tag() == "settings_list_logout_dialog_logout_button" } })
        // The store was reset with the logout, so the store selector opens for a new one.
        app.await("the store selector") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { it.component?.className == "com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivity" }
        }
    }
}
