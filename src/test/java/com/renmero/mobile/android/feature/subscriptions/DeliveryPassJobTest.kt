package com.renmero.mobile.android.feature.subscriptions

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The delivery pass settings as a signed-in customer without a pass reaches them, the pass switched on: account settings'
 * delivery pass entry opens the page, which shows the stand-in's offer, not the generic error.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class DeliveryPassJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun accountSettingsOpenTheDeliveryPassPageWithTheStandInsOffer() {
        app.server.state.features += "delivery_pass"
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.accountSettingsTitle))
        app.await("the account settings page") { main.screen() as? AccountSettingsFragment }
        main.tapWhenShown(app, main.getString(ResourceIds.settings_delivery_pass))
        app.await("the delivery pass page") { main.screen() as? DeliveryPassSettingsFragment }
        app.await("the stand-in's offer") { drawnNode { "Delivery pass" in it.text() } }
        assertNull(drawnNode { main.getString(ResourceIds.genericError) in it.text() })
    }
}
