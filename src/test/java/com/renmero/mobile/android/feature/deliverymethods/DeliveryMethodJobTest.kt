/*
 * Opens the delivery channel route through the main activity's navigator and follows to the
 * activity it starts. It then taps the first node showing "Delivery" and waits for Robolectric to
 * record another activity launch. The only check on that launch is that its class is not the
 * selector.
 */
package com.renmero.mobile.android.feature.deliverymethods

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.deliverymethods.ui.DeliveryMethodSelectorActivity
import com.renmero.mobile.android.lib.slot.deliverychannel.navigation.DeliveryChannelParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.shown
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The delivery method selector as the app opens it (the delivery channel route, through the app's navigator): the
 * stand-in's channels are offered, and a tapped one goes on to slot booking.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class DeliveryMethodJobTest {

    /**
     * Built with signedIn = true. The start, follow and await calls below all go through this
     * rule.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aTappedChannelGoesOnToSlotBooking() {
        val main = app.start()
        // The null argument and checkoutWalk = false are passed as they are; the test only follows
        // where the route leads.
        main.navigator.navigate(DeliveryChannelParams(main, null, checkoutWalk = false))
        val selector = app.follow()
        // A different activity fails the test here, before tap and shown are called on it.
        assertTrue(selector is DeliveryMethodSelectorActivity)
        // firstOrNull yields null rather than throwing while no node labelled Delivery is drawn,
        // and await keeps waiting on that null.
        selector.tap(app.await("the stand-in's delivery channel") { selector.shown("Delivery").firstOrNull() })
        // peekNextStartedActivity leaves the intent in Robolectric's queue and returns null until
        // the tap has launched something.
        val booking = app.await("slot booking to be started") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        // The booking screen is recognised only by not being the selector class, and component!!
        // requires an explicit intent.
        assertNotEquals(DeliveryMethodSelectorActivity::class.java.name, booking.component!!.className)
    }
}
