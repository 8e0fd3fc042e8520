/*
 * Sets the small-order threshold to 10, the charge to 1.50 and a static page in the local server's
 * state, all before checkoutSummary() starts the app, and then follows the charge line to its
 * sheet and out to the page. The sheet's text is built from the same resource and amounts the app
 * should format, and the page is recognised by the data URL of the activity intent the app starts,
 * read from Robolectric's queue of started activities.
 */
package com.renmero.mobile.android.feature.checkout

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import localserver.ShopState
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
 * The small-order-charge sheet as its user meets it: a basket below the stand-in's small-order band pays the charge, a line
 * of the checkout summary ([checkoutSummary]); its info opens the sheet with the band's charge, whose learn-more opens the charge's
 * page and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SmallOrderChargeJobTest {

    /**
     * JUnit makes a new test class instance for each test method, so each test gets its own
     * started app and server state.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theChargeLineOpensTheSheetWhoseLearnMoreOpensTheChargePage() {
        val s = app.server.state
        // Config values are strings; this threshold of 10 is the band the summary's basket sits
        // under.
        s.config["SmallOrderChargeThreshold"] = "10"
        s.config["SmallOrderCharge"] = "1.50"
        // The page's slug, "small-order-charge", is the last path segment of the URL checked at
        // the end of the test.
        s.staticPages += ShopState.StaticPage("small-order-charge", "Small order charge", null, "Small order charge", "<p>Below 10 a charge applies</p>")
        val main = app.checkoutSummary()

        // Matches a node if any of its content descriptions contains the text; getOrNull gives
        // null for a node without one, and `== true` turns that null into no match.
        fun described(text: String) = { n: androidx.compose.ui.semantics.SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { text in it } == true }
        main.tap(app.seen(main, "the charge line", described("Small order charge")))
        // the band's minimum and its charge
        val message = main.getString(ResourceIds.small_order_charge_single_threshold, "£0.00", "£1.50")
        // For example, with the charge at "1.50" the sheet must show the resource string filled
        // with "£0.00" and "£1.50", compared whole.
        app.await("the charge sheet") { drawnNode { it.text() == message } }
        main.tap(drawnNode { it.text() == main.getString(ResourceIds.smallOrderChargeLearnMore) })

        // generateSequence pops started activities until the queue returns null, so intents that
        // don't match are consumed; firstOrNull gives null when none match, and await tries again.
        app.await("the charge's page") {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.dataString == "${app.server.baseUrl}v1/content/small-order-charge" }
        }
        // Unit only once the learn-more text is no longer drawn, so await waits for the sheet to
        // close.
        app.await("the sheet closed") { Unit.takeIf { drawnNode { it.text() == main.getString(ResourceIds.smallOrderChargeLearnMore) } == null } }
    }
}
