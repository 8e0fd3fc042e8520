/*
 * Opens the notifications entry of account settings, signed in, through openAccountSettingsEntry,
 * and follows where it leads depending on the server's "marketing_preferences" feature. With the
 * feature, the test goes to all notifications, then the Marketing section, then the email-offers
 * checkbox, saves, and reads the server state to see the preference stored as checked. Without it,
 * the same entry lands on the push notifications page. Each await's block yields null until its
 * screen, node or server value appears, so the steps follow the UI's order.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.account.openAccountSettingsEntry
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.ManageAllNotificationsFragment
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.NotificationPreferencesFragment
import com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.ManagePushNotificationsFragment
import com.renmero.mobile.android.feature.settings.ui.showing
import com.renmero.mobile.android.feature.settings.ui.showingTag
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
 * Account settings' notifications entry as a signed-in user opens it: with marketing preferences on, all notifications
 * lists the stand-in's marketing section, whose page saves a ticked preference to the stand-in; without them, the push
 * notifications page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ManageNotificationsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aMarketingPreferenceTickedAndSavedReachesTheStandIn() {
        // The feature is added before the entry is opened.
        app.server.state.features += "marketing_preferences"
        val main = openAccountSettingsEntry(app, ResourceIds.settings_notifications)
        app.await("the all notifications page") { main.screen() as? ManageAllNotificationsFragment }
        // The section is found by its test tag, Marketing-item.
        main.tap(app.await("the stand-in's marketing section") { main.showingTag("Marketing-item") })
        app.await("the marketing preferences page") { main.screen() as? NotificationPreferencesFragment }
        main.tap(app.await("the email offers box") { main.showingTag("checkbox_email-offers") })
        main.tap(main.showingTag("save_changes_button"))
        // Reads email-offers from the server's stored marketing preferences; takeIf turns false
        // into null so the wait continues until it is true, and first throws if no preference has
        // that id.
        app.await("the preference saved") { app.server.state.marketingPreferences.first { it.id == "email-offers" }.checked.takeIf { it } }
    }

    @Test
    fun withoutMarketingPreferencesTheEntryOpensPushNotifications() {
        val main = openAccountSettingsEntry(app, ResourceIds.settings_notifications)
        app.await("the push notifications page") { main.screen() as? ManagePushNotificationsFragment }
        // The push page's "on" title must be showing, not just the fragment.
        app.await("notifications on") { main.showing(main.getString(ResourceIds.pushNotificationsOnTitle)) }
    }
}
