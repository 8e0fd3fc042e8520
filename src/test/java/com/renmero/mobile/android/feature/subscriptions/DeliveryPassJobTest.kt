package com.renmero.mobile.android.feature.subscriptions

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.deliverymethods.ui.DeliveryMethodSelectorActivity
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsFragment
import com.renmero.mobile.android.feature.settings.ui.drawn
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsActivity
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsFragment
import com.renmero.mobile.android.lib.slot.deliverychannel.navigation.DeliveryChannelParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.shown
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The delivery pass settings as a signed-in customer without a pass reaches them, the pass switched on: account settings'
 * delivery pass entry opens the page, which shows the stand-in's offer, not the generic error; on the delivery method
 * selector (opened by its route, which no built screen sends: see the second test), the pass banner's link opens the
 * delivery pass settings activity.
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

    /**
     * The selector is opened by the delivery channel route as the user details check would send it (nothing built sends
     * that route or the slot page's method-selector route); the user's tap on its pass banner's link (a clickable
     * text, which takes touches) starts DeliveryPassSettingsActivity, which shows the settings page.
     */
    @Test
    fun theDeliveryMethodSelectorsPassBannerOpensTheDeliveryPassSettingsActivity() {
        app.server.state.features += "delivery_pass"
        val main = app.start()
        main.navigator.navigate(DeliveryChannelParams(main, null, checkoutWalk = false))
        val selector = app.follow()
        assertTrue(selector is DeliveryMethodSelectorActivity)
        // The banner's link is tapped where it is drawn until a start follows (the selector reloads its channels and
        // the pass after it shows, and a touch while it does is lost).
        val started = app.await("the pass banner's link to start an activity") {
            selector.drawn().shown("Delivery pass").firstOrNull()?.boundsInWindow?.center?.let { link ->
                val down = SystemClock.uptimeMillis()
                for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, link.x, link.y, 0).also { selector.window.decorView.dispatchTouchEvent(it) }.recycle()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                }
            }
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(DeliveryPassSettingsActivity::class.java.name, started.component!!.className)
        val settings = app.open(started) as DeliveryPassSettingsActivity
        app.await("the settings page") { settings.supportFragmentManager.fragments.firstOrNull() as? DeliveryPassSettingsFragment }
    }
}
