/*
 * Runs a signed-in order placement through the app and checks that the confirmation path opens the
 * incentive activity, whose close button then ends it. Each step opens the intent that the
 * previous screen started, so the started() and open() calls follow the app's own screen sequence.
 * takeIf turns a false condition into null, which keeps await waiting.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import com.renmero.mobile.android.feature.checkout.PLACE_ORDER
import com.renmero.mobile.android.feature.checkout.checkoutSummary
import com.renmero.mobile.android.feature.checkout.placeOrder
import com.renmero.mobile.android.feature.checkout.started
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.tagged
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A placed order's confirmation, without the notification permission, opens the notifications incentive (from checkout:
 * its close button, no "maybe later"); closing it ends it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class CheckoutIncentiveJobTest {

    /**
     * The rule starts the app with a signed-in user, and the checkout steps below run as that
     * user.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theOrderConfirmationOpensTheIncentiveAndItsCloseButtonClosesIt() {
        // Brings the main activity to the checkout summary and returns it.
        val main = app.checkoutSummary()
        // Taps place order on that screen; the activity it starts is picked up next.
        app.placeOrder(main)
        // Opens the place-order activity from its recorded start.
        val placing = app.open(app.started(PLACE_ORDER))
        // The placing screen finishes once the order is placed.
        app.await("the order placed") { placing.isFinishing.takeIf { it } }
        // Opens the main activity that the placement started; the incentive's start follows from
        // it.
        app.open(app.started(MainActivity::class.java.name))

        val incentive = app.open(app.started(NotificationsIncentiveActivity::class.java.name))
        app.await("the incentive") { incentive.tagged("notification_incentive_screen").firstOrNull() }
        // Still open before the tap, so the later wait shows the close button finished it.
        assertFalse(incentive.isFinishing)
        // single() fails the test if the close button is missing or appears more than once.
        incentive.tap(incentive.tagged("notification_incentive_close_button").single())
        app.await("the incentive to close") { incentive.isFinishing.takeIf { it } }
    }
}
