package com.renmero.mobile.android.feature.checkout

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The redeem-loyalty sheet as its user meets it: a customer of the loyalty scheme (the stand-in registers them; the app
 * stores it at the start) holding units earned on a placed order, with redeeming on, adds loyalty from the checkout summary
 * ([checkoutSummary]): the sheet shows the balance, and applying it redeems the units on the stand-in's basket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class RedeemLoyaltyJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun addLoyaltyOpensTheSheetWhichRedeemsTheUnitsEarned() {
        val s = app.server.state
        s.features += listOf("loyalty", "loyalty_redeeming")
        s.basket["p-1001"] = 20
        s.placeOrder(s.slots.first { it.capacity > 0 }.id)
        val main = app.checkoutSummary()

        main.tap(app.seen(main, "the add-loyalty button") { it.tag() == "loyalty-button" })
        app.await("the redeem sheet") { drawnNode { it.text() == main.getString(ResourceIds.loyaltyBalance) } }
        main.tap(app.await("the apply button") { drawnNode { it.text() == main.getString(ResourceIds.applyLoyalty) } })
        app.await("the units redeemed") { Unit.takeIf { s.loyaltyUnitsRedeemed > 0 } }
    }
}
