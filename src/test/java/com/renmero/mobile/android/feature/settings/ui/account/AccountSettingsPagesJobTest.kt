/*
 * Runs the whole app under Robolectric with a signed-in account and walks from the More page into
 * account settings pages. Each test first seeds the server state StartedApp holds, either a
 * feature flag or a customer preference. It then reaches a page through openAccountSettingsEntry
 * and interacts with drawn Compose nodes. Finally it awaits a block that yields null until the
 * server shows the saved value or the expected request.
 */
package com.renmero.mobile.android.feature.settings.ui.account

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.accessibilitysettings.ui.AccessibilitySettingsFragment
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.settings.ui.deliverypreferences.DeliveryPreferencesFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.showing
import com.renmero.mobile.android.feature.settings.ui.showingTag
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Account settings' pages as a signed-in user opens them from the More page's account settings: a delivery preference
 * ticked and saved reaches the stand-in; the accessibility page shows the stand-in's notification timeout and applies it
 * there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class AccountSettingsPagesJobTest {

    /**
     * The rule starts the app with a signed-in account. Signed out, the More page offers logging
     * in instead of the account settings entry.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aDeliveryPreferenceSavedReachesTheStandIn() {
        // Seeded before openAccountSettingsEntry starts the app, so the flag is in place from the
        // app's first requests.
        app.server.state.features += "delivery_preferences"
        val main = openAccountSettingsEntry(app, ResourceIds.settings_delivery_preferences)
        app.await("the delivery preferences page") { main.screen() as? DeliveryPreferencesFragment }
        // The checkbox is found by its test tag, not by its text, and one tap ticks it. The await
        // covers the page still composing.
        main.tap(app.await("the preference's box") { main.showingTag("delivery_preference_screen_checkbox_test_tag") })
        // Not awaited, because the same drawn page already held the checkbox.
        main.tap(main.showingTag("delivery_preference_screen_save_button_test_tag"))
        // single throws if the key is missing or repeated. The block yields null until the stored
        // value is the string true, so the wait ends only once the save has reached the server.
        app.await("the preference saved") { app.server.state.deliveryPreferences.single { it.key == "raw-produce-segregation" }.value.takeIf { it == "true" } }
    }

    @Test
    fun theAccessibilityPageAppliesTheStandInsTimeout() {
        // Seeded as the string 20 before the app starts, so the page has to show the server's
        // value and not a default.
        app.server.state.customerPreferences["accessibility-notification-duration-seconds"] = "20"
        val main = openAccountSettingsEntry(app, ResourceIds.settings_accessibility)
        app.await("the accessibility page") { main.screen() as? AccessibilitySettingsFragment }
        // The expected text is built from the same plural resource with count 20, so it matches
        // whatever plural form the locale picks.
        app.await("the stand-in's timeout") { main.showing(main.resources.getQuantityString(ResourceIds.appearance_focus_timeout_sec_plural, 20, 20)) }
        main.tapWhenShown(app, main.getString(ResourceIds.apply_button_text))
        // Only checks that a PUT reached the customer-preferences path, not the body it carried.
        app.await("the timeout applied on the stand-in") { app.server.received.firstOrNull { it.method == "PUT" && it.path.endsWith("v1/customer-preferences") } }
    }
}

/** Starts the app signed in, opens account settings from the More page, then its entry titled [title]. */
internal fun openAccountSettingsEntry(app: StartedApp, title: Int): MainActivity {
    // Reuses openSettings, so the link route and the wait for the More page match the other job
    // tests.
    val main = openSettings(app)
    main.tapWhenShown(app, main.getString(ResourceIds.accountSettingsTitle))
    // Waiting for the fragment makes the next tap look for its title on the account settings page,
    // not on the More page still being replaced.
    app.await("the account settings page") { main.screen() as? AccountSettingsFragment }
    main.tapWhenShown(app, main.getString(title))
    return main
}
