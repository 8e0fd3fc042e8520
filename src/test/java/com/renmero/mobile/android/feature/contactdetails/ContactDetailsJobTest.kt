/*
 * Runs the started, signed-in app under Robolectric, reaches the account details entry by tapping
 * through settings, and then inspects Compose semantics nodes found by test tag. Both tests take
 * the same navigation path. Each reads the customer's username from the test server's state before
 * anything changes, so that value is the expected email. Each await call re-runs its block until
 * the block yields a non-null value, which is why conditions are turned into values with takeIf.
 * The second test changes server state before navigating, so the flag is in place when the entry
 * is opened.
 */
package com.renmero.mobile.android.feature.contactdetails

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.ContactDetailsFragment
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The contact details page as a signed-in user reaches it: More, account settings, account details; its form loads from
 * the stand-in's contact details form with the customer's email, and saving a changed form asks for sign-in first (cancel
 * closes the dialog and stores nothing). With read-only contact details on, the same entry shows the customer's details
 * read only, and its update button opens the stand-in's contact management page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ContactDetailsJobTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app, already signed in,
     * and no sign-in steps come before navigation.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun accountDetailsShowTheStandInsFormAndSavingAChangeAsksForSignIn() {
        // The username is read before any edit, so it can later show that cancelling stored
        // nothing.
        val email = app.server.state.customer.username
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.accountSettingsTitle))
        // The class check returns null until the account settings fragment is on screen, which
        // keeps the next tap from landing on the previous page.
        app.await("the account settings page") { main.screen() as? AccountSettingsFragment }
        main.tapWhenShown(app, main.getString(ResourceIds.settings_account_details))
        app.await("the contact details page") { main.screen() as? ContactDetailsFragment }

        // The field node appears only once the form has loaded, so finding it also proves that the
        // load happened.
        val field = app.await("the stand-in's contact form") { drawnNode { it.tag() == "text_field_email" } }
        assertEquals(email, field.config.getOrNull(SemanticsProperties.EditableText)?.text)
        // The edit is made again until it shows (a form that settles after it appears may replace it).
        app.await("the edit") {
            drawnNode { it.tag() == "text_field_email" }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bea@example.com"))
            drawnNode { it.tag() == "text_field_email" }?.takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "bea@example.com" }
        }
        // The tap comes only after the edit shows, so the submit carries a changed form.
        main.tap(app.await("the save button") { drawnNode { it.tag() == "dynamic_form_submit_button" } })
        app.await("the sign-in dialog") { drawnNode { it.tag() == "contact_details_auth_dialog" } }
        // The negative button is tapped without waiting, since it is drawn with the dialog found
        // just above.
        main.tap(drawnNode { it.tag() == "contact_details_auth_dialog_negative_button" })
        // Unit.takeIf turns "the dialog node is gone" into a non-null value for await.
        app.await("the dialog closed") { Unit.takeIf { drawnNode { it.tag() == "contact_details_auth_dialog" } == null } }
        // The server-side username still equals the value read at the start.
        assertEquals(email, app.server.state.customer.username)
    }

    @Test
    fun readOnlyAccountDetailsShowTheDetailsAndOpenTheManagementPage() {
        // The flag is set before openSettings, so it is already in the server state when the entry
        // is followed.
        app.server.state.features += "read_only_contact_details"
        val email = app.server.state.customer.username
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.accountSettingsTitle))
        app.await("the account settings page") { main.screen() as? AccountSettingsFragment }
        main.tapWhenShown(app, main.getString(ResourceIds.settings_account_details))
        // The fragment is matched by its simple class name rather than its type, so renaming that
        // class breaks this wait.
        app.await("the read-only contact details") { main.screen()?.takeIf { it.javaClass.simpleName == "ExternalContactManagementFragment" } }
        // In read-only mode the email node has the same tag as in the editable form, and it must
        // show the username.
        app.await("the customer's email") { drawnNode { it.tag() == "text_field_email" }?.takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == email } }

        main.tap(app.await("the update button") { drawnNode { it.tag() == "dynamic_form_submit_button" } })
        app.await("the management page opened") {
            // Robolectric's nextStartedActivity gives null until an activity has been started, so
            // this waits for an intent whose data string is the server base URL followed by the
            // contact-details path.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.dataString == app.server.baseUrl + "account/contact-details" }
        }
    }
}
