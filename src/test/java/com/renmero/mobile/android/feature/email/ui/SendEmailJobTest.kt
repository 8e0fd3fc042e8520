/*
 * Runs the whole app under Robolectric through the StartedApp rule. It sets a customer-services
 * address in the served config, opens the More page and taps customer information, then "Email
 * us". It then waits for the sheet's fragment by its tag, for the sheet's title and for the first
 * email type name to be drawn.
 */
package com.renmero.mobile.android.feature.email.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.LayoutIds
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The send email sheet as the More page's customer information opens it (its "Email us" entry, shown when the stand-in's
 * config names a customer services address): its title and types.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SendEmailJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun emailUsOnCustomerInformationOpensTheSheetWithItsTitleAndTypes() {
        // Set before the More page is opened, so the served config already names an address when
        // the page loads.
        app.server.state.config["CustomerServicesEmail"] = "help@example.com"
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.customerInformationTitle))
        main.tapWhenShown(app, main.getString(R.string.core_email_us))
        // Finds the sheet in the activity's fragment manager by its tag.
        app.await("the send email sheet") { main.supportFragmentManager.findFragmentByTag("SendEmailBottomSheetDialogFragment") }
        app.await("the sheet's title") { drawnNode { it.text() == main.getString(ResourceIds.sendEmailTitle) } }
        // The first entry of the send_email_type_names string array must be on screen.
        app.await("the first type") { drawnNode { it.text() == main.resources.getStringArray(LayoutIds.send_email_type_names).first() } }
    }
}
