package com.renmero.mobile.android.feature.checkout

import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The loyalty payment sheet as its user meets it: a loyalty customer holding units from a placed order, with loyalty payment
 * (and its prefill) on, is offered the stand-in's loyalty payment group on the checkout summary ([checkoutSummary]); its
 * redeem button opens the sheet with the balance and the units prefilled, and using them redeems the units on the stand-in's basket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class LoyaltyPaymentJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theRedeemButtonOpensTheSheetWhichPaysWithTheUnits() {
        val s = app.server.state
        s.features += listOf("loyalty", "loyalty_payment", "loyalty_payment_prefill")
        s.basket["p-1001"] = 20
        s.placeOrder(s.slots.first { it.capacity > 0 }.id)
        val main = app.checkoutSummary()

        main.tap(app.seen(main, "the redeem button") { it.tag() == "redeem-payment-button" })
        app.await("the loyalty payment sheet") { drawnNode { it.tag() == "loyalty_payment-balance" } }
        main.tap(drawnNode { it.tag() == "loyalty_payment-use_points" })
        app.await("the units redeemed") { Unit.takeIf { s.loyaltyUnitsRedeemed == s.loyaltyUnits() } }
    }
}
